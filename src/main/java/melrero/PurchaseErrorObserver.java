/*
 * Turns a purchase-error screen's state and its button taps into UI actions for one
 * PurchaseErrorActivity. As a lifecycle Observer it shows a Loaded state as a message ending in a
 * tappable web address, and a Failed state as a generic-error snackbar. As an RxJava Consumer it
 * runs the button action that type selects: close with a cancelled result, open an email chooser
 * to a contact address, or finish with an OK result asking the caller to retry with the other
 * payment method.
 */
package melrero;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import app.ui.SnackbarUtilsKt;

import art.splashy.splashy.R;
import art.splashy.splashy.data.billing.models.PaymentMethod;
import art.splashy.splashy.data.models.firebase.SplashyLinks;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;

import bf.i_2;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import art.splashy.splashy.features.views.purchase_error.states.PurchaseErrorState;
import art.splashy.splashy.features.views.purchase_error.viewmodels.PurchaseErrorViewModel;

/**
 * Only accept reads type and switches on it; onChanged ignores it, so an instance with any type
 * value can observe state.
 */
public final class PurchaseErrorObserver implements Observer, Consumer {
    public final int type;
    public final PurchaseErrorActivity activity;

    public PurchaseErrorObserver(PurchaseErrorActivity purchaseErrorActivity, int i) {
        this.type = i;
        this.activity = purchaseErrorActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        PurchaseErrorActivity purchaseErrorActivity = this.activity;
        PurchaseErrorState state = (PurchaseErrorState) obj;
        PurchaseErrorActivity.Companion companion = PurchaseErrorActivity.Companion;
        i_2.f(purchaseErrorActivity, "this$0");
        i_2.e(state, "it");
        // Only Loaded and Failed are handled; any other state class reaches the
        // NoWhenBranchMatchedException below.
        if (state instanceof PurchaseErrorState.Loaded) {
            String web = ((PurchaseErrorState.Loaded) state).settings.getLinks().getWeb();
            // A missing web link falls back to a fixed address, so the message always ends with an
            // address to link.
            if (web == null) {
                web = "https://studio.example";
            }
            // For a 7-character message and a 20-character address, s has 7 + 1 + 20 = 28
            // characters, so start is 8 and end is 28, covering just the address.
            String s = purchaseErrorActivity.getString(R.string.e_purchase_failed_4) + " " + web;
            // the link is the web address appended at the end of the message
            int start = s.length() - web.length();
            int end = s.length();
            SpannableString string = new SpannableString(s);
            // All three spans share one range: the WebLinkSpan makes the address tappable,
            // StyleSpan(1) makes it bold, and colour -1 is the packed int for opaque white.
            string.setSpan(new WebLinkSpan(purchaseErrorActivity, web), start, end, 33);
            string.setSpan(new StyleSpan(1), start, end, 0);
            string.setSpan(new ForegroundColorSpan(-1), start, end, 33);
            purchaseErrorActivity.getBinding().messageText.setText(string);
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so
            // the link would do nothing.
            purchaseErrorActivity.getBinding().messageText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (!(state instanceof PurchaseErrorState.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            // On failure the message text is left unchanged and only the snackbar is shown.
            SnackbarUtilsKt.showSnackbar(purchaseErrorActivity, R.string.generic_error_text, null, 0, null, null, 30);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        final PurchaseErrorActivity purchaseErrorActivity;
        final PurchaseErrorActivity purchaseErrorActivity2;
        final PurchaseErrorActivity purchaseErrorActivity3;
        // Case 1 is the contact action and case 2 the retry action; every other type value,
        // including 0, closes the screen.
        switch (this.type) {
            default:
                purchaseErrorActivity = this.activity;
                Unit it = (Unit) obj;
                PurchaseErrorActivity.Companion companion = PurchaseErrorActivity.Companion;
                i_2.f(purchaseErrorActivity, "this$0");
                wi.a_2.a(pk.a_2.a).logEvent("purchase_failed_close", null);
                // Result code 0 is RESULT_CANCELED and no data intent is set, so the caller learns
                // only that the screen was closed.
                purchaseErrorActivity.setResult(0);
                purchaseErrorActivity.finish();
                return;
            case 1:
                purchaseErrorActivity2 = this.activity;
                Unit it2 = (Unit) obj;
                PurchaseErrorActivity.Companion companion2 = PurchaseErrorActivity.Companion;
                i_2.f(purchaseErrorActivity2, "this$0");
                wi.a_2.a(pk.a_2.a).logEvent("purchase_failed_contact_us", null);
                PurchaseErrorViewModel viewModel = purchaseErrorActivity2.viewModel;
                // If the activity's view model has not been assigned, this branch ends by throwing
                // instead of opening mail.
                if (viewModel == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                // Only the already cached settings are read, so the fallback address is used
                // whenever nothing has been cached yet.
                SplashySettings splashySettings = viewModel.repository.firebaseSettings.cachedSettings;
                SplashyLinks links;
                String url;
                // Falls back to the fixed address when the settings, the links or the contact entry is
                // null.
                if (splashySettings == null || (links = splashySettings.getLinks()) == null || (url = links.getContact()) == null) {
                    url = "contact@studio.example";
                }
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + url));
                purchaseErrorActivity2.startActivity(Intent.createChooser(intent, purchaseErrorActivity2.getString(R.string.contact_splashy_pop_up_title)));
                return;
            case 2:
                purchaseErrorActivity3 = this.activity;
                Unit it3 = (Unit) obj;
                PurchaseErrorActivity.Companion companion3 = PurchaseErrorActivity.Companion;
                i_2.f(purchaseErrorActivity3, "this$0");
                PaymentMethod paymentMethod = purchaseErrorActivity3.getArgs().paymentMethod;
                PaymentMethod paymentMethod2;
                // The retry offers the other method: IAP switches to BRAINTREE and BRAINTREE to
                // IAP, and each logged event names the method switched to; any other value throws.
                switch (paymentMethod) {
                    case IAP:
                        wi.a_2.a(pk.a_2.a).logEvent("purchase_failed_try_again_braintree", null);
                        paymentMethod2 = PaymentMethod.BRAINTREE;
                        break;
                    case BRAINTREE:
                        wi.a_2.a(pk.a_2.a).logEvent("purchase_failed_try_again_iap", null);
                        paymentMethod2 = PaymentMethod.IAP;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intent intent2 = new Intent(purchaseErrorActivity3, PurchaseErrorActivity.class);
                intent2.putExtra("PurchaseErrorActivity::resultArgs", new PurchaseErrorActivity.ResultArgs(paymentMethod2));
                // -1 is RESULT_OK, set before finish so the caller receives the ResultArgs
                // carrying the other method; the intent is used only to carry that result, not
                // started.
                purchaseErrorActivity3.setResult(-1, intent2);
                purchaseErrorActivity3.finish();
        }
    }
}
