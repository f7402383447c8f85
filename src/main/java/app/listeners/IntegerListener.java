package app.listeners;

import app.util.Callback;

/**
 * Callbacks registered here receive Integer values; to unregister one, pass the same callback
 * instance to remove.
 */
public interface IntegerListener {

    void addListener(Callback<Integer> listener);

    void removeListener(Callback<Integer> listener);
}
