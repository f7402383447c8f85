/*
 * Makes a stretch of text act as a link: a tap logs a purchase_failed_web analytics event and
 * hands the stored url to openUrl for the activity, together with a callback that shows the
 * generic-error snackbar.
 */
package melrero;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.ContextUtilsKt;
import app.ui.SnackbarUtilsKt;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;

import bf.i_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebLinkSpan extends ClickableSpan {
    public final PurchaseErrorActivity activity;
    public final String url;

    public WebLinkSpan(PurchaseErrorActivity purchaseErrorActivity, String str) {
        this.activity = purchaseErrorActivity;
        this.url = str;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        i_2.f(view, "widget");
        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
        i_2.f(analytics, "<this>");
        analytics.logEvent("purchase_failed_web", null);
        ContextUtilsKt.openUrl(this.activity, this.url, new ShowGenericErrorAction(this.activity));
    }

    /**
     * Callback given to openUrl; b shows the generic error snackbar on the activity and returns
     * Unit, and super(0) marks it as taking no arguments.
     */
    public static final class ShowGenericErrorAction extends Lambda implements io.a_2 {
        public final PurchaseErrorActivity activity;

        public ShowGenericErrorAction(PurchaseErrorActivity purchaseErrorActivity) {
            super(0);
            this.activity = purchaseErrorActivity;
        }

        @Override // io.a_2
        public Object b() {
            SnackbarUtilsKt.showSnackbar(this.activity, R.string.generic_error_text, null, 0, null, null, 30);
            return Unit.INSTANCE;
        }
    }
}
