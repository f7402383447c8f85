package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

/** An invented name under which the decompiled files read Kotlin's Firebase.analytics; hands on to wi.a_2 (the analytics stand-in). */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return wi.a_2.a(firebase);
    }

    public static FirebaseAnalytics getFirebaseAnalytics(Firebase firebase) {
        return wi.a_2.a(firebase);
    }

    public static FirebaseAnalytics get(Firebase firebase) {
        return wi.a_2.a(firebase);
    }

    public static FirebaseAnalytics getInstance(Firebase firebase) {
        return wi.a_2.a(firebase);
    }

    public static FirebaseAnalytics from(Firebase firebase) {
        return wi.a_2.a(firebase);
    }
}
