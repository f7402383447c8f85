package core;

import com.google.android.gms.internal.ads.tg_2;

/** Stand-in for the media-item builder internals (an ExoPlayer copy inside the ad SDK) that the R8 jumble app.binding.PriceCardBinding builds in a non-app branch. */
public final class LiveSettings {
    public final tg_2 live;

    public LiveSettings(tg_2 live) {
        this.live = live;
    }
}
