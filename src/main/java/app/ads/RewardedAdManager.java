/*
 * Loads and shows a rewarded AdMob ad, publishing load status through a BehaviorSubject that
 * starts at LOADING. loadAd emits LOADING and requests an ad whose unit id comes from string
 * resources. Its callback either stores the ad and emits READY or emits FAILED. showAd attaches
 * full-screen callbacks and shows the stored ad; the reference is cleared once the ad is on
 * screen, and dismissal calls loadAd again, so showing and loading alternate.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import art.splashy.splashy.R;

import runtime.KotlinIntrinsics;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import io.reactivex.subjects.BehaviorSubject;

import com.google.android.gms.common.internal.Preconditions;

import listeners.UserRewardListener;
import logging.Logger;

public final class RewardedAdManager {

    /**
     * Set only by a successful load and cleared once the ad is shown, so null means nothing is
     * ready to show.
     */
    public RewardedAd rewardedAd;

    public AdCallback adCallback;

    public AppContextHolder contextHolder;

    public Context context;

    /**
     * Replays the latest state to each new subscriber, so an observer sees the current status
     * immediately.
     */
    public final BehaviorSubject<AdState> adState;

    public RewardedAdManager(AppContextHolder appContextHolder, Context context) {
        this.contextHolder = appContextHolder;
        this.context = context;
        AdState initialState = AdState.LOADING;
        this.adState = BehaviorSubject.createDefault(initialState);
    }

    public final void loadAd() {
        this.adState.onNext(AdState.LOADING);
        AdRequest.Builder config = new AdRequest.Builder();
        config.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest request = config.build();
        Context ctx = context;
        // context and contextHolder are mutable fields; both must be non-null here or checkNotNull
        // throws before any request is made.
        KotlinIntrinsics.checkNotNull(ctx);
        AppContextHolder holder = contextHolder;
        KotlinIntrinsics.checkNotNull(holder);
        // The ad unit id is read through the holder's context, while the load itself uses the
        // separate context field.
        String string = holder.context.getString(R.string.ad_mob_unlock_photo);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "{\n            context.ge\u2026b_unlock_photo)\n        }");
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.log("onAdFailedToLoad");
                RewardedAdManager.this.adState.onNext(AdState.FAILED);
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                KotlinIntrinsics.checkNotNullParameter(ad, "ad");
                Logger.log("onAdLoaded");
                RewardedAdManager manager = RewardedAdManager.this;
                manager.rewardedAd = ad;
                manager.adState.onNext(AdState.READY);
            }
        };
        Preconditions.checkNotNull(ctx, "Context cannot be null.");
        Preconditions.checkNotNull(string, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
        // The SDK answers through callback: READY with the loaded ad, or FAILED.
        RewardedAd.load(ctx, string, request, callback);
    }

    public final void showAd(Activity activity) {
        RewardedAd ad = rewardedAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.log("onAdShowedFullScreenContent");
                    // Clearing here stops the same ad from being shown twice; adState is not
                    // touched and still reads READY until the dismissal triggers loadAd.
                    RewardedAdManager.this.rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.log("onAdDismissedFullScreenContent");
                    // Preloads the next ad, moving adState back to LOADING.
                    RewardedAdManager.this.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    // A failed show leaves rewardedAd set and adState unchanged, so the same ad
                    // can be shown again.
                    Logger.log("onAdFailedToShowFullScreenContent");
                }

                @Override
                public void onAdImpression() {
                    Logger.log("onAdImpression");
                }
            });
        }
        // Read again after attaching the callback; with no loaded ad, showAd does nothing.
        RewardedAd adToShow = rewardedAd;
        if (adToShow != null) {
            // Reward delivery goes to a UserRewardListener that is given this manager.
            adToShow.show(activity, new UserRewardListener(this));
        }
    }

    public interface AdCallback {
        void onAdEvent();
    }

    public enum AdState {
        LOADING,
        READY,
        FAILED
    }
}
