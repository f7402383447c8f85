/*
 * Starts loading a rewarded ad through the app's loader once ad SDK initialization reports
 * completion, whatever status it reports.
 */
package rewarded;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import art.splashy.splashy.commons.SplashyApp;

import app.ads.RewardedAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback implements OnInitializationCompleteListener {
    public final SplashyApp app;

    public RewardedAdCallback(SplashyApp splashyApp) {
        this.app = splashyApp;
    }

    /**
     * Once the ads SDK is ready, the first rewarded ad starts loading.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus rewardItem) {
        SplashyApp splashyApp = this.app;
        Intrinsics.checkNotNullParameter(splashyApp, "this$0");
        // Read at callback time, not at construction, so the loader only needs to be assigned
        // before the SDK calls back. If it is unassigned, an uninitialized-property exception
        // naming it is thrown and the throw below is never reached.
        RewardedAdManager rewardedAdManager = splashyApp.rewardedAdLoaderUseCase;
        if (rewardedAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAdLoaderUseCase");
            throw null;
        }
        rewardedAdManager.loadAd();
    }
}
