package androidx.activity;

import androidx.appcompat.app.d_2;

import app.model.FeedPhoto;

/**
 * An R8 outline (placed in this package) of two analytics parameters that the photo events share: the image id
 * under key, and the photo's album or source under sourceKey.
 */
public final class j_2 {
    private j_2() {
    }

    public static void a(d_2 params, String key, Object imageId, FeedPhoto photo, String sourceKey) {
        params.F(key, String.valueOf(imageId));
        params.F(sourceKey, photo.getAlbumOrSourceId());
    }
}
