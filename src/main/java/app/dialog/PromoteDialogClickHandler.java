/*
 * Handles clicks on the close and buy controls of the premium promotion dialog. Both paths log an
 * analytics event and dismiss the dialog. The buy path then opens the login screen for signed-out
 * users or the purchase screen for signed-in ones, and both screens get PROMOTE_PREMIUM as the
 * previous screen.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import com.google.firebase.auth.FirebaseAuth;

import analytics.AnalyticsProvider;

import core.AppContextHolder;


import functions.ResultConsumer;

import kotlinsupport.KotlinIntrinsics;

public final class PromoteDialogClickHandler implements ResultConsumer {
    /**
     * Fixed at construction. The switch tests only for 0, so any other value, such as 2, takes the
     * buy path.
     */
    public final int kind;
    public final PromotePremiumDialogFragment owner;

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        DialogFragment fragment = this.owner;
        // The cast value is never read.
        // kind 0 handles the close button, any other kind the buy button
        switch (i) {
            case 0:
                int i2 = PromotePremiumDialogFragment.defaultIndex;
                KotlinIntrinsics.checkNotNullParameter((Object) fragment, "this$0");
                AnalyticsProvider.getAnalytics(AppContextHolder.context).logEvent("promote_dialog_cancel", null);
                // The close path logs before dismissing, while the buy path dismisses first and
                // logs afterwards.
                fragment.dismiss();
                break;
            default:
                int i3 = PromotePremiumDialogFragment.defaultIndex;
                KotlinIntrinsics.checkNotNullParameter((Object) fragment, "this$0");
                fragment.dismiss();
                AnalyticsProvider.getAnalytics(AppContextHolder.context).logEvent("promote_dialog_buy_premium", null);
                // Signed-out users log in first
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    LoginActivity.Starter.start$default(LoginActivity.starter, fragment.requireActivity(),
                            new LoginActivity.Args(AnalyticsPreviousScreenType.PROMOTE_PREMIUM, null), false, 4);
                    return;
                }
                // A signed-in user goes straight to the purchase screen with the same
                // previous-screen tag and the same trailing arguments as the login call.
                BuyPremiumActivity.Companion.launch$default(BuyPremiumActivity.Companion, fragment.requireActivity(),
                        new BuyPremiumActivity.Args(AnalyticsPreviousScreenType.PROMOTE_PREMIUM, null), false, 4);
                return;
        }
    }

    public PromoteDialogClickHandler(PromotePremiumDialogFragment promotePremiumDialogFragment, int i) {
        this.kind = i;
        this.owner = promotePremiumDialogFragment;
    }
}
