/*
 * Contract for analytics output: one event per Envelope, and screen views from a key-value pair.
 */
package app.analytics;

import app.model2.Envelope;
import app.model2.KeyValuePair;

public interface EventLogger {
    void logEvent(Envelope envelope);

    void logScreenView(KeyValuePair keyValuePair);
}
