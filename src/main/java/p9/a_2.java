package p9;

import android.content.Intent;

import androidx.lifecycle.Observer;

import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;
import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import io.reactivex.functions.Consumer;

import welcomestate.WelcomeState;

/**
 * The welcome screen's callbacks (the R8 name that the screen uses), picked by kind: 0 is the start
 * button (the view model starts the tutorial), 1 observes the view model's state and leads on:
 * step one opens the Zalvoro wallpapers tutorial, step two (that tutorial done) the login screen.
 */
public final class a_2 implements Consumer<Object>, Observer<Object> {
    public final WelcomeScreenActivity activity;
    public final int kind;

    public a_2(WelcomeScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object click) {
        activity.viewModel.start();
    }

    @Override
    public void onChanged(Object state) {
        if (state == WelcomeState.TutorialStepOne.INSTANCE) {
            activity.startActivity(new Intent(activity, ZalvoroWallpapersActivity.class));
        } else if (state == WelcomeState.TutorialStepTwo.INSTANCE) {
            LoginActivity.starter.start(activity, new LoginActivity.Args(AnalyticsPreviousScreenType.TUTORIAL, null), false);
        } else {
            return;
        }
        activity.finish();
    }
}
