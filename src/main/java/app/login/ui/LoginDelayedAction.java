/*
 * Runs the navigation that LoginCallbacks posts 1500 ms after a login success snackbar. Type 0
 * follows a normal login: users who came from the tutorial get MainActivity with a slide and the
 * login screen is finished, while others simply go back. Any other type launches
 * BuyPremiumActivity with the original previous-screen type and background image, then finishes
 * the login screen.
 */
package app.login.ui;

import android.content.Intent;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

public final class LoginDelayedAction implements Runnable {
    public final int type;
    public final LoginActivity activity;

    public LoginDelayedAction(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 has its own case; LoginCallbacks passes 1 for premium logins, and any other value
        // also lands in default.
        switch (this.type) {
            case 0:
                if (activity.getArgs().previousScreenType == AnalyticsPreviousScreenType.TUTORIAL) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    activity.finish();
                } else {
                    activity.onBackPressed();
                }
                return;
            default:
                BuyPremiumActivity.Companion.launch(activity, new BuyPremiumActivity.Args(activity.getArgs().previousScreenType, activity.getArgs().backgroundImageRes), false);
                activity.finish();
                return;
        }
    }
}
