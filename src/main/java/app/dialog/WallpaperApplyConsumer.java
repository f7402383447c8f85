/*
 * Turns a click event from ScreenSelectionDialogFragment into a screen choice. Kind 0 reports the
 * home screen alone, and any other kind reports the home and lock screens together. Each path
 * logs, calls the fragment's listener when one is set, and then dismisses the fragment.
 */
package app.dialog;

import art.splashy.splashy.data.models.cells.ZalvoroScreenType;

import app.ui.DialogLogger;
import kotlin.Unit;

public final class WallpaperApplyConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ScreenSelectionDialogFragment owner;

    public WallpaperApplyConsumer(ScreenSelectionDialogFragment screenSelectionDialogFragment, int i) {
        this.kind = i;
        this.owner = screenSelectionDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 is matched, so kind 1 or any other value takes the home and lock path.
        switch (this.kind) {
            case 0:
                WallpaperApplyConsumer.applyToHomeScreen(this.owner, (Unit) obj);
                return;
            default:
                WallpaperApplyConsumer.applyToHomeAndLockScreen(this.owner, (Unit) obj);
                return;
        }
    }

    private static void applyToHomeScreen(ScreenSelectionDialogFragment screenSelectionDialogFragment, Unit unit) {
        bf.i_2.f(screenSelectionDialogFragment, "this$0");
        DialogLogger.log(screenSelectionDialogFragment, "Setting wallpaper on HOME SCREEN...", null, null, null, 14);
        ScreenSelectionDialogFragment.ScreenSelectionListener screenSelectionListener = screenSelectionDialogFragment.listener;
        // With a null listener the callback is skipped, but the dismiss below still runs.
        if (screenSelectionListener != null) {
            screenSelectionListener.onScreensSelected(ZalvoroScreenType.HOME_SCREEN);
        }
        screenSelectionDialogFragment.dismiss();
    }

    private static void applyToHomeAndLockScreen(ScreenSelectionDialogFragment screenSelectionDialogFragment, Unit unit) {
        bf.i_2.f(screenSelectionDialogFragment, "this$0");
        DialogLogger.log(screenSelectionDialogFragment, "Setting wallpaper on HOME & LOCK SCREEN...", null, null, null, 14);
        ScreenSelectionDialogFragment.ScreenSelectionListener screenSelectionListener = screenSelectionDialogFragment.listener;
        if (screenSelectionListener != null) {
            // Both screens go in a single call, in the order HOME_SCREEN then LOCK_SCREEN.
            screenSelectionListener.onScreensSelected(ZalvoroScreenType.HOME_SCREEN, ZalvoroScreenType.LOCK_SCREEN);
        }
        screenSelectionDialogFragment.dismiss();
    }
}
