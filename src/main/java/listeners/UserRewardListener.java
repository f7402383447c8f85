package listeners;

import app.ads.RewardedAdManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Tells the screen that set itself as the manager's adCallback that the user earned the ad's reward. */
public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final RewardedAdManager manager;

    public UserRewardListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdManager.AdCallback callback = manager.adCallback;
        // With no screen listening, the reward is dropped.
        if (callback != null) {
            callback.onAdEvent();
        }
    }
}
