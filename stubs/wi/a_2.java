package wi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

/** The R8 name of the Kotlin accessor Firebase.analytics that the decompiled files call; hands on to the analytics stand-in. */
public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a(Firebase firebase) {
        return AnalyticsKt.getAnalytics(firebase);
    }
}
