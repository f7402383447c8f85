package core;

import android.net.Uri;

import java.util.List;

/** Stand-in for the media-item builder internals (an ExoPlayer copy inside the ad SDK) that the R8 jumble app.binding.PriceCardBinding builds in a non-app branch. */
public final class PlaybackSource {
    public final Uri uri;
    public final List keys;
    public final FixedList items;

    public PlaybackSource(Uri uri, List keys, FixedList items) {
        this.uri = uri;
        this.keys = keys;
        this.items = items;
    }
}
