/*
 * Handles the two rate-us dialog buttons. Each path writes preferences through the fragment's
 * encrypted store and then dismisses the dialog. Both paths clear the pending-rate flag first, and
 * only the rated path notifies the listener.
 */
package app.dialog;


import functions.ResultConsumer;

import kotlinsupport.KotlinIntrinsics;

import app.support.JwkAndPrefsUtils;

import app.security.EncryptedPrefsStore;

public final class RateUsDialogClickHandler implements ResultConsumer {
    public final int kind;
    public final RateUsDialogFragment owner;

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        RateUsDialogFragment rateUsDialogFragment = this.owner;
        // kind 0 postpones the rating, any other kind marks the app as rated
        switch (i) {
            case 0:
                int i2 = RateUsDialogFragment.INITIAL_STATE;
                KotlinIntrinsics.checkNotNullParameter((Object) rateUsDialogFragment, "this$0");
                // Both branches start by clearing the pending flag, so the prompt is not left
                // pending whichever button was pressed.
                rateUsDialogFragment.getSharedPreferencesHelper().setRateUsPendingRate(false);
                EncryptedPrefsStore preferencesHelper = rateUsDialogFragment.getSharedPreferencesHelper();
                long currentTimeMillis = System.currentTimeMillis();
                // Stores the click time, in milliseconds since the epoch, under
                // RATE_US_LAST_SHOWN. This path does not notify the listener.
                JwkAndPrefsUtils.commitLong(preferencesHelper.preferences, "RATE_US_LAST_SHOWN", currentTimeMillis);
                rateUsDialogFragment.dismiss();
                break;
            default:
                int i3 = RateUsDialogFragment.INITIAL_STATE;
                KotlinIntrinsics.checkNotNullParameter((Object) rateUsDialogFragment, "this$0");
                rateUsDialogFragment.getSharedPreferencesHelper().setRateUsPendingRate(false);
                // Records that the app was rated. Unlike the postpone path, no timestamp is
                // stored.
                JwkAndPrefsUtils.commitBoolean(rateUsDialogFragment.getSharedPreferencesHelper().preferences, "RATE_US_ALREADY_RATED", true);
                // The listener is called before dismiss and is skipped when it is null.
                RateUsDialogFragment.RateUsListener rateUsListener = rateUsDialogFragment.listener;
                if (rateUsListener != null) {
                    rateUsListener.onDismiss();
                }
                rateUsDialogFragment.dismiss();
                break;
        }
    }

    public RateUsDialogClickHandler(RateUsDialogFragment rateUsDialogFragment, int i) {
        this.kind = i;
        this.owner = rateUsDialogFragment;
    }
}
