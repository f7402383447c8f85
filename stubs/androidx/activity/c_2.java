package androidx.activity;

/**
 * R8 jumble of small Runnables (the R8 name stands in androidx.activity); the constructor that built it picks the
 * body. From dd.o_2 (favorites.FavoritePhotoTask kind 7): flush the Facebook app-event queue for that reason. From
 * RedeemCouponBottomSheet (posted on its code input once the sheet is shown): focus the input and open the keyboard.
 * From a live wallpaper engine (posted from its onDestroy): end its lifecycle, so its lock-screen observer stops.
 * From the existing users' live wallpaper tutorial (posted once the live wallpaper is on) and the cancel-subscription
 * screen (posted once the server confirmed): close it, sliding down.
 */
public final class c_2 implements Runnable {
    private final int kind;
    private final Object target;

    public c_2(dd.o_2 flushReason) {
        this.kind = 0;
        this.target = flushReason;
    }

    public c_2(app.coupon.RedeemCouponBottomSheet sheet) {
        this.kind = 1;
        this.target = sheet;
    }

    public c_2(art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService.WallpaperEngine engine) {
        this.kind = 2;
        this.target = engine;
    }

    public c_2(art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public c_2(art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                android.app.Activity activity = (android.app.Activity) target;
                activity.finish();
                activity.overridePendingTransition(art.splashy.splashy.R.anim.no_animation, art.splashy.splashy.R.anim.slide_out_to_bottom);
                break;
            }
            case 2:
                ((art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService.WallpaperEngine) target).lifecycleRegistry
                        .handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
                break;
            case 1: {
                android.widget.EditText input = (android.widget.EditText) ((app.coupon.RedeemCouponBottomSheet) target).binding.subtitleTextView;
                input.requestFocus();
                android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                        input.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            default:
                dd.h_2.a.flush((dd.o_2) target);
        }
    }
}
