/*
 * Drives the existing-user live wallpaper tutorial screen through three kinds of callback on one
 * activity. As an Rx consumer, type 2 logs a dismissal, turns automatic wallpaper updating off and
 * sets Dismissed on the view model. Any other type logs the enable action and launches
 * LiveWallpaperContract through the activity's liveWallpaperLauncher. As an activity result
 * callback, it reads the result code, stores whether updating is on, and sets Enabled or
 * NotEnabled. As an observer, it turns each event into UI: an error snackbar, a delayed step after
 * Enabled, nothing for NotEnabled, and closing the screen for Dismissed.
 */
package wallpaper.existing;

import android.content.ActivityNotFoundException;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.c_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import art.splashy.splashy.R;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;

import bf.KotlinIntrinsics;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Consumer;

import app.support.ColorTokenHelper;

import app.ui.SnackbarUtilsKt;

import app.tutorial.TutorialViewModel;

import wallpaper.LiveWallpaperEvent;

import core.AppContextHolder;

import analytics.AnalyticsProvider;

import kotlin.Pair;

public final class LiveWallpaperExistingUsersObserver implements Observer, ActivityResultCallback, Consumer {
    /**
     * Only read by accept; only 2 is special-cased, and every other value means enable.
     */
    public final int type;
    public final LiveWallpaperForExistingUsersActivity activity;

    public LiveWallpaperExistingUsersObserver(LiveWallpaperForExistingUsersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 2: {
                LiveWallpaperForExistingUsersActivity liveWallpaperForExistingUsersActivity = this.activity;
                AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE).logEvent("live_wallpaper_existing_user_dismiss", null);
                TutorialViewModel viewModel = liveWallpaperForExistingUsersActivity.getViewModel();
                // Dismissal stores updating as off before Dismissed is set, and onChanged reacts
                // to Dismissed by finishing the screen.
                viewModel.sharedPreferencesHelper.setAutoUpdatingWallpapers(false);
                viewModel.data.setValue(LiveWallpaperEvent.Dismissed.INSTANCE);
                return;
            }
            default: {
                LiveWallpaperForExistingUsersActivity liveWallpaperForExistingUsersActivity = this.activity;
                LiveWallpaperContract.WallpaperSource wallpaperSource = LiveWallpaperContract.WallpaperSource.EXISTING_USER_TUTORIAL;
                com.google.firebase.ktx.Firebase appContextHolder = AppContextHolder.INSTANCE;
                AnalyticsProvider.getAnalytics(appContextHolder).logEvent("live_wallpaper_existing_user_enable", null);
                try {
                    // Auto-change is off before the launch, so it stays off if the launch fails;
                    // a confirmed result turns it on.
                    liveWallpaperForExistingUsersActivity.getViewModel().sharedPreferencesHelper.setAutoUpdatingWallpapers(false);
                    liveWallpaperForExistingUsersActivity.liveWallpaperLauncher.launch(wallpaperSource, null);
                    // Logged as a success as soon as launch returns without throwing; the user's
                    // choice arrives later in onActivityResult.
                    ColorTokenHelper.logPreviewLaunchSuccess(AnalyticsProvider.getAnalytics(appContextHolder), wallpaperSource);
                } catch (ActivityNotFoundException exception) {
                    // No activity could handle the launch: the failure is logged and a generic
                    // error snackbar is shown, and updating stays off as set above.
                    ColorTokenHelper.logPreviewLaunchFailure(AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE), wallpaperSource);
                    SnackbarUtilsKt.showSnackbar(liveWallpaperForExistingUsersActivity, R.string.generic_error_text, null, 0, null, null, 30);
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        LiveWallpaperForExistingUsersActivity liveWallpaperForExistingUsersActivity = this.activity;
        // The result arrives as a Pair whose first value is the result code; the second value is
        // not read here.
        Pair activityResultData = (Pair) obj;
        int resultCode = ((Number) activityResultData.getFirst()).intValue();
        TutorialViewModel viewModel = liveWallpaperForExistingUsersActivity.getViewModel();
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            viewModel.sharedPreferencesHelper.setAutoUpdatingWallpapers(true);
            viewModel.data.setValue(LiveWallpaperEvent.Enabled.INSTANCE);
        } else {
            viewModel.sharedPreferencesHelper.setAutoUpdatingWallpapers(false);
            viewModel.data.setValue(LiveWallpaperEvent.NotEnabled.INSTANCE);
        }
    }

    @Override
    public void onChanged(Object obj) {
        LiveWallpaperForExistingUsersActivity liveWallpaperForExistingUsersActivity = this.activity;
        LiveWallpaperEvent liveWallpaperEvent = (LiveWallpaperEvent) obj;
        // Failure is matched by type, and the other events by equality with their single
        // instances.
        if (liveWallpaperEvent instanceof LiveWallpaperEvent.Failure) {
            SnackbarUtilsKt.showSnackbar(liveWallpaperForExistingUsersActivity, R.string.generic_error_text, null, 0, null, null, 30);
        } else if (KotlinIntrinsics.areEqual(liveWallpaperEvent, LiveWallpaperEvent.Enabled.INSTANCE)) {
            // Enabled waits 300 ms on the main looper before c_2 runs with the activity.
            new Handler(Looper.getMainLooper()).postDelayed(new c_2(liveWallpaperForExistingUsersActivity), 300L);
        } else if (!KotlinIntrinsics.areEqual(liveWallpaperEvent, LiveWallpaperEvent.NotEnabled.INSTANCE)) {
            if (!KotlinIntrinsics.areEqual(liveWallpaperEvent, LiveWallpaperEvent.Dismissed.INSTANCE)) {
                // Any event outside the four known kinds throws.
                throw new NoWhenBranchMatchedException();
            }
            liveWallpaperForExistingUsersActivity.finish();
            // Called right after finish, so the closing screen slides out to the bottom instead of
            // using the default transition.
            liveWallpaperForExistingUsersActivity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom);
        }
    }
}
