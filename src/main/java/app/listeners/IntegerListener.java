/*
 * Contract for adding and removing Consumer callbacks that receive Integer values.
 */
package app.listeners;

import androidx.core.util.Consumer;

public interface IntegerListener {

    void addListener(Consumer<Integer> listener);

    void removeListener(Consumer<Integer> listener);
}
