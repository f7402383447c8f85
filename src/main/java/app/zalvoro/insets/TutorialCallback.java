/*
 * One callback type drives the end of the tutorial through three entry points: accept reacts to
 * the user's choice, onActivityResult handles what the wallpaper picker returns, and onChanged
 * observes the tutorial state. Declining, or a successful pick, calls applyTutorialDefaults and
 * posts TutorialState.Completed. onChanged then opens the login screen and finishes the activity.
 * accept and onActivityResult both read the activity's viewModel, so it must be initialised before
 * either of them runs.
 */
package app.zalvoro.insets;

import android.content.ActivityNotFoundException;

import androidx.lifecycle.Observer;

import analytics.AnalyticsProvider;

import appcontext.AppContextHolder;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;

import checks.KotlinIntrinsics;

import kotlin.NoWhenBranchMatchedException;

import functions.ResultConsumer;

import kotlin.Pair;
import kotlin.Unit;

import app.tutorial.TutorialState;

import app.support.ColorTokenHelper;

import app.ui.SnackbarUtilsKt;

import app.wallpaper.viewmodel.LiveWallpaperViewModel;

public final class TutorialCallback implements ResultConsumer, androidx.activity.result.ActivityResultCallback, Observer {
    /**
     * It is fixed at construction, so an instance always takes the same accept branch;
     * onActivityResult and onChanged ignore it.
     */
    public final int kind;
    public final ZalvoroWallpapersActivity activity;

    public TutorialCallback(ZalvoroWallpapersActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        // kind 0 records the user declining zalvoro. Any other value records acceptance and
        // launches the wallpaper picker.
        switch (this.kind) {
            case 0:
                ZalvoroWallpapersActivity zalvoroWallpapersActivity = this.activity;
                int i = ZalvoroWallpapersActivity.REQUEST_CODE;
                KotlinIntrinsics.checkParameterNotNull(zalvoroWallpapersActivity, "this$0");
                AnalyticsProvider.from(AppContextHolder.INSTANCE).logEvent("enable_zalvoro_no", null);
                LiveWallpaperViewModel liveWallpaperViewModel = zalvoroWallpapersActivity.viewModel;
                if (liveWallpaperViewModel != null) {
                    // The decline passes false to the view model. Posting Completed is what ends
                    // the tutorial when this callback observes data, because onChanged handles
                    // that state.
                    liveWallpaperViewModel.applyTutorialDefaults(false);
                    liveWallpaperViewModel.data.setValue(TutorialState.Completed.INSTANCE);
                    return;
                }
                KotlinIntrinsics.throwUninitialized("viewModel");
                throw null;
            default:
                ZalvoroWallpapersActivity zalvoroWallpapersActivity2 = this.activity;
                int i2 = ZalvoroWallpapersActivity.REQUEST_CODE;
                LiveWallpaperContract.WallpaperSource wallpaperSource = LiveWallpaperContract.WallpaperSource.TUTORIAL;
                KotlinIntrinsics.checkParameterNotNull(zalvoroWallpapersActivity2, "this$0");
                com.google.firebase.ktx.Firebase appContextHolder = AppContextHolder.INSTANCE;
                AnalyticsProvider.from(appContextHolder).logEvent("enable_zalvoro_yes", null);
                // If launching the picker raises ActivityNotFoundException, the failure is logged
                // and a generic error snackbar is shown. The tutorial stays open, and
                // auto-updating has already been turned off.
                try {
                    LiveWallpaperViewModel liveWallpaperViewModel2 = zalvoroWallpapersActivity2.viewModel;
                    if (liveWallpaperViewModel2 != null) {
                        // Zalvoro stays disabled here. It is switched on only when c() later
                        // sees RESULT_OK.
                        liveWallpaperViewModel2.sharedPreferences.setAutoUpdatingWallpapers(false);
                        zalvoroWallpapersActivity2.wallpaperPicker.launch(wallpaperSource, null);
                        // Success is logged right after the launch, before the user has picked
                        // anything.
                        ColorTokenHelper.logPreviewLaunchSuccess(AnalyticsProvider.from(appContextHolder), wallpaperSource);
                        return;
                    }
                    KotlinIntrinsics.throwUninitialized("viewModel");
                    throw null;
                } catch (ActivityNotFoundException e2) {
                    ColorTokenHelper.logPreviewLaunchFailure(AnalyticsProvider.from(AppContextHolder.INSTANCE), wallpaperSource);
                    SnackbarUtilsKt.showSnackbar(zalvoroWallpapersActivity2, R.string.generic_error_text, null, 0, null, null, 30);
                    return;
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ZalvoroWallpapersActivity zalvoroWallpapersActivity = this.activity;
        // The result arrives as a Pair whose first element is the result code. Any result other
        // than OK, such as the user backing out, changes nothing and leaves the tutorial showing.
        Pair activityResultData = (Pair) obj;
        int i = ZalvoroWallpapersActivity.REQUEST_CODE;
        KotlinIntrinsics.checkParameterNotNull(zalvoroWallpapersActivity, "this$0");
        // -1 is Activity.RESULT_OK
        if (((Number) activityResultData.getFirst()).intValue() == -1) {
            LiveWallpaperViewModel liveWallpaperViewModel = zalvoroWallpapersActivity.viewModel;
            if (liveWallpaperViewModel != null) {
                // Passing true mirrors the false on the decline path, so both outcomes finish
                // through the same Completed state.
                liveWallpaperViewModel.applyTutorialDefaults(true);
                liveWallpaperViewModel.data.setValue(TutorialState.Completed.INSTANCE);
                return;
            }
            KotlinIntrinsics.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public void onChanged(Object obj) {
        ZalvoroWallpapersActivity zalvoroWallpapersActivity = this.activity;
        TutorialState tutorialState = (TutorialState) obj;
        int i = ZalvoroWallpapersActivity.REQUEST_CODE;
        KotlinIntrinsics.checkParameterNotNull(zalvoroWallpapersActivity, "this$0");
        KotlinIntrinsics.checkExpressionNotNull(tutorialState, "it");
        // An Error state shows a generic snackbar and keeps the user on this screen. Completed
        // leaves for login. Any state that is neither of these throws
        // NoWhenBranchMatchedException.
        if (tutorialState instanceof TutorialState.Error) {
            SnackbarUtilsKt.showSnackbar(zalvoroWallpapersActivity, R.string.generic_error_text, null, 0, null, null, 30);
        } else if (KotlinIntrinsics.areEqual(tutorialState, TutorialState.Completed.INSTANCE)) {
            int currentItem = zalvoroWallpapersActivity.getBinding().viewPager.getCurrentItem();
            // The blurred background passed to login follows the visible page: page 0 gives
            // wallpaper_1_blur, page 3 gives wallpaper_4_blur, and page 4 or any later page gives
            // wallpaper_5_blur.
            LoginActivity.starter.start(zalvoroWallpapersActivity, new LoginActivity.Args(AnalyticsPreviousScreenType.TUTORIAL, Integer.valueOf(currentItem != 0 ? currentItem != 1 ? currentItem != 2 ? currentItem != 3 ? R.drawable.wallpaper_5_blur : R.drawable.wallpaper_4_blur : R.drawable.wallpaper_3_blur : R.drawable.wallpaper_2_blur : R.drawable.wallpaper_1_blur)), false);
            // Finishing removes the tutorial from the back stack, so pressing back from login does
            // not return to it.
            zalvoroWallpapersActivity.finish();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
