/*
 * Handles a click from one of the two buttons on the payment-method bottom sheet. The sheet
 * subscribes one instance per button, and the stored kind decides which Listener callback runs.
 * Both paths read the owner's listener at click time, so a listener set after subscribing is still
 * reached.
 */
package app.dialog;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import kotlinsupport.KotlinIntrinsics;

public final class ActionConsumer implements Consumer {
    /**
     * Fixed at construction. The switch tests only for 0, so a value such as 7 takes the same path
     * as 1.
     */
    public final int kind;
    public final PaymentMethodDialogFragment owner;

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PaymentMethodDialogFragment paymentMethodDialogFragment = this.owner;
        // The cast value is never read; only the click itself matters.
        // kind 0 handles the google button, any other kind the braintree button
        switch (i) {
            case 0:
                int i2 = PaymentMethodDialogFragment.defaultIndex;
                KotlinIntrinsics.checkNotNullParameter((Object) paymentMethodDialogFragment, "this$0");
                // The sheet is dismissed before the listener is told, so the callback runs with
                // the dialog already closing. With no listener set, the click only closes the
                // sheet.
                paymentMethodDialogFragment.dismiss();
                PaymentMethodDialogFragment.Listener listener = paymentMethodDialogFragment.listener;
                if (listener != null) {
                    listener.onGoogleSelected();
                    break;
                }
                break;
            default:
                int i3 = PaymentMethodDialogFragment.defaultIndex;
                KotlinIntrinsics.checkNotNullParameter((Object) paymentMethodDialogFragment, "this$0");
                paymentMethodDialogFragment.dismiss();
                PaymentMethodDialogFragment.Listener listener2 = paymentMethodDialogFragment.listener;
                if (listener2 != null) {
                    listener2.onBraintreeSelected();
                    return;
                }
                break;
        }
    }

    public ActionConsumer(PaymentMethodDialogFragment paymentMethodDialogFragment, int i) {
        this.kind = i;
        this.owner = paymentMethodDialogFragment;
    }
}
