package app.listeners;

import android.content.res.Configuration;

import app.util.Callback;

/**
 * Callbacks registered here receive Configuration values; to unregister one, pass the same
 * callback instance to remove.
 */
public interface ConfigurationListener {

    void addConfigurationListener(Callback<Configuration> listener);

    void removeConfigurationListener(Callback<Configuration> listener);
}
