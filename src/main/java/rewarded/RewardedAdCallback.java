package rewarded;

import ads.EarnedReward;
import ads.RewardEarnedListener;

import art.splashy.splashy.commons.SplashyApp;

import app.ads.RewardedAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback implements RewardEarnedListener {
    public final SplashyApp app;

    public RewardedAdCallback(SplashyApp splashyApp) {
        this.app = splashyApp;
    }

    /**
     * Each earned reward starts loading the next rewarded ad.
     */
    @Override
    public final void onRewardEarned(EarnedReward rewardItem) {
        SplashyApp splashyApp = this.app;
        Intrinsics.checkNotNullParameter(splashyApp, "this$0");
        RewardedAdManager rewardedAdManager = splashyApp.rewardedAdLoaderUseCase;
        // The call below always throws when rewardedAdLoaderUseCase was never assigned. The
        // following throw only satisfies the compiler.
        if (rewardedAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAdLoaderUseCase");
            throw null;
        }
        rewardedAdManager.loadAd();
    }
}
