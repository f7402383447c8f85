package events;

import android.os.Bundle;

import com.google.firebase.ktx.Firebase;

/** An invented name under which the settings row-tap handler logs an event on Kotlin's Firebase.analytics; hands on to wi.a_2 (the analytics stand-in). */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(Firebase firebase, String receiverName, String name, Bundle params) {
        wi.a_2.a(firebase).logEvent(name, params);
    }
}
