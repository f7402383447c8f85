/*
 * Drives a shortcut activity from two sources: any activity result closes it, and each UI state
 * change maps to a toast, a live wallpaper launch, closing, or nothing.
 */
package shortcuts;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.state.UiState;

import app.ui.SnackbarUtilsKt;

import art.splashy.splashy.R;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.shortcuts.views.ShortcutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutActivityObserver implements Observer, ActivityResultCallback {
    public final ShortcutActivity shortcutActivity;

    public ShortcutActivityObserver(ShortcutActivity shortcutActivity, int i) {
        this.shortcutActivity = shortcutActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ShortcutActivity shortcutActivity = this.shortcutActivity;
        Intrinsics.checkNotNullParameter(shortcutActivity, "this$0");
        // The result value is ignored, so success and cancellation both close the activity.
        shortcutActivity.finish();
    }

    @Override
    public final void onChanged(Object obj) {
        ShortcutActivity shortcutActivity = this.shortcutActivity;
        UiState uiState = (UiState) obj;
        Intrinsics.checkNotNullParameter(shortcutActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(uiState, "it");
        boolean isError = uiState instanceof UiState.Error;
        // An error keeps the generic text; every other state first switches to the no-photos text,
        // and only Idle carries it on to the toast.
        int messageRes = R.string.generic_error_text;
        if (!isError) {
            messageRes = R.string.no_available_photos_in_feed;
            // Idle skips this block and falls through to the toast. Content does nothing, Loading
            // launches the live wallpaper launcher with the shortcut source, Empty closes the
            // activity, and any other state returns silently.
            if (!Intrinsics.areEqual(uiState, UiState.Idle.INSTANCE)) {
                if (!Intrinsics.areEqual(uiState, UiState.Content.INSTANCE)) {
                    if (Intrinsics.areEqual(uiState, UiState.Loading.INSTANCE)) {
                        shortcutActivity.liveWallpaperLauncher.launch(LiveWallpaperContract.WallpaperSource.SHORTCUT, null);
                    } else if (Intrinsics.areEqual(uiState, UiState.Empty.INSTANCE)) {
                        shortcutActivity.finish();
                    }
                }
                return;
            }
        }
        SnackbarUtilsKt.showToast(shortcutActivity, messageRes, 0, 2);
    }
}
