/*
 * Turns an Envelope into a Firebase Analytics event, and turns a key-value pair into a screen
 * view, as the EventLogger implementation. logEvent copies the envelope's extras into a parameter
 * bundle by value type and sends the event under the envelope's tag. logScreenView builds a
 * screen_view event from a key-value pair. Anything thrown inside logEvent, checked or not, goes
 * through rethrow and reaches the caller unchanged.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.model2.Envelope;
import app.model2.KeyValuePair;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public final class AnalyticsEventLogger implements EventLogger {
    @Override
    public void logEvent(Envelope eventType) {
        try {
            Map<String, Object> map = eventType.extras;
            Bundle bundle;
            // Null or empty extras send the event with a null bundle, not an empty one.
            if (!(map == null || map.isEmpty())) {
                ParametersBuilder parameters = new ParametersBuilder();
                for (Map.Entry<String, Object> entry : eventType.extras.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        parameters.param(key, (String) value);
                    } else if (value instanceof Long) {
                        parameters.param(key, ((Number) value).longValue());
                    } else if (value instanceof Double) {
                        double doubleValue = ((Number) value).doubleValue();
                        bf.i_2.f(key, "key");
                        // Doubles are written straight into the builder's bundle instead of going
                        // through param.
                        parameters.getBundle().putDouble(key, doubleValue);
                    } else if (value instanceof Bundle) {
                        Bundle nested = (Bundle) value;
                        bf.i_2.f(key, "key");
                        bf.i_2.f(nested, "value");
                        parameters.getBundle().putBundle(key, nested);
                    } else if (!(value instanceof Object[])) {
                        StringBuilder message = android.support.v4.media.b_2.a("Wrong parameter type in event [");
                        message.append(eventType.tag);
                        message.append("] for param [");
                        message.append(key);
                        message.append(']');
                        throw new Exception(message.toString());
                    }
                }
                bundle = parameters.getBundle();
            } else {
                bundle = null;
            }
            wi.a_2.a(pk.a_2.a).logEvent(eventType.tag, bundle);
        } catch (Throwable throwable) {
            // The checked Exception built above reaches the caller as it is, without being
            // declared.
            throw rethrow(throwable);
        }
    }

    @Override
    public void logScreenView(KeyValuePair kvScreenView) {
        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
        ParametersBuilder parameters = new ParametersBuilder();
        // The pair's key becomes screen_name and its value becomes screen_class.
        parameters.param("screen_name", kvScreenView.key);
        parameters.param("screen_class", kvScreenView.value);
        analytics.logEvent("screen_view", parameters.getBundle());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails itself, and the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
