package core;

import com.google.android.gms.internal.ads.bb_2;

/** Stand-in for the media-item builder internals (an ExoPlayer copy inside the ad SDK) that the R8 jumble app.binding.PriceCardBinding builds in a non-app branch. */
public final class ClipSettings {
    public final bb_2 clipping;
    public final Object extra;

    public ClipSettings(bb_2 clipping, Object extra) {
        this.clipping = clipping;
        this.extra = extra;
    }
}
