/*
 * Bottom-sheet dialog that offers two payment choices. onCreateView inflates the layout and stores
 * a binding over its root, both buttons and the header. onViewCreated then subscribes each
 * button's click stream to an ActionConsumer, which dismisses the sheet and calls the matching
 * Listener method. Cancelling the sheet only logs an analytics event and calls no listener. The
 * host must set listener before a click for the choice to be reported.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.AnalyticsProvider;

import app.binding.ButtonPairBinding;

import core.AppContextHolder;

import kotlinsupport.KotlinIntrinsics;

import functions.DefaultErrorHandler;

import app.ui.ViewKt;

public final class PaymentMethodDialogFragment extends BottomSheetDialogFragment {
    public final static int defaultIndex = 0;
    /**
     * Set in onCreateView and read in onViewCreated, so the second relies on the first having run.
     * If it is null there, an uninitialized-property exception is thrown.
     */
    public ButtonPairBinding binding;
    /**
     * May stay null, in which case a click only dismisses the sheet.
     */
    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter((Object) layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(art.splashy.splashy.R.layout.dialog_fragment_payment_method, viewGroup, false);
        // Holds the id of the first view found missing, starting with braintree because that view
        // is checked first. It names the view in the exception below.
        int n = art.splashy.splashy.R.id.braintree;
        // Views are looked up in the order braintree, google, header, and the first one not found
        // stops the chain.
        Button button = (Button) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.braintree);
        if (button != null) {
            Button button2 = (Button) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.google);
            if (button2 != null) {
                TextView textView = (TextView) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.header);
                if (textView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.binding = new ButtonPairBinding(root, button, button2, textView);
                    KotlinIntrinsics.checkNotNullExpressionValue((Object) root, "binding.root");
                    return root;
                } else {
                    n = art.splashy.splashy.R.id.header;
                }
            } else {
                n = art.splashy.splashy.R.id.google;
            }
        }
        // For example, if the google button is missing, n holds its id and the message ends with
        // that view's resource name.
        String resourceName = inflate.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        KotlinIntrinsics.checkNotNullParameter((Object) dialogInterface, "dialog");
        // Runs only on cancel. A dismiss triggered from a button click does not reach onCancel, so
        // no event is logged then.
        AnalyticsProvider.getAnalytics(AppContextHolder.context).logEvent("premium_method_dialog_dismissed", null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter((Object) view, "view");
        ButtonPairBinding buttonPairBinding = this.binding;
        if (buttonPairBinding != null) {
            // The google button is the binding's positiveButton (the second button passed in), and
            // gets the kind 0 handler. Stream errors go to DefaultErrorHandler.
            Button button = buttonPairBinding.positiveButton;
            KotlinIntrinsics.checkNotNullExpressionValue((Object) button, "binding.google");
            ViewKt.clicks(button).subscribe(new ActionConsumer(this, 0), DefaultErrorHandler.ON_ERROR, DefaultErrorHandler.ON_COMPLETE);
            // The field is read again before the second subscription, with the same null check.
            buttonPairBinding = this.binding;
            if (buttonPairBinding != null) {
                // The braintree button is the binding's negativeButton (the first button passed in),
                // and gets the kind 1 handler.
                button = buttonPairBinding.negativeButton;
                KotlinIntrinsics.checkNotNullExpressionValue((Object) button, "binding.braintree");
                ViewKt.clicks(button).subscribe(new ActionConsumer(this, 1), DefaultErrorHandler.ON_ERROR, DefaultErrorHandler.ON_COMPLETE);
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Implemented by the host to learn which method was picked. Each call arrives after the sheet
     * has been asked to dismiss.
     */
    public interface Listener {
        void onGoogleSelected();

        void onBraintreeSelected();
    }
}
