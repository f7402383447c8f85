package extensions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics helpers for the coupon sheet. */
public final class CommonExtensions {
    private CommonExtensions() {
    }

    /** Logs a coupon that was refused before or by the server, with the text entered. */
    public static void logInvalidCoupon(FirebaseAnalytics analytics, String couponText) {
        Bundle params = new Bundle();
        params.putString("couponText", couponText);
        analytics.logEvent("apply_coupon_invalid", params);
    }
}
