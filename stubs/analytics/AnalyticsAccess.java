package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

/** An invented name under which the jumble app.support2.CaseDispatcher reads Kotlin's Firebase.analytics; hands on to wi.a_2 (the analytics stand-in). */
public final class AnalyticsAccess {
    private AnalyticsAccess() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return wi.a_2.a(firebase);
    }
}
