package app.support;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports a store billing error to analytics: the premium_iap_error event with the error's description. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(FirebaseAnalytics analytics, String errorDescription) {
        Bundle params = new Bundle();
        params.putString("errorDescription", errorDescription);
        analytics.logEvent("premium_iap_error", params);
    }
}
