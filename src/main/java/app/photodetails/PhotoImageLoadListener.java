/*
 * Runs the optional callback when a Glide load either delivers its resource or fails, so the
 * caller hears about completion in both cases. Both methods return false, so Glide still applies
 * the result or error to the target itself.
 */
package app.photodetails;

import io.a_2;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import xn.r_2;

public final class PhotoImageLoadListener implements RequestListener {
    public final a_2<r_2> callback;

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, com.bumptech.glide.load.DataSource dataSource, boolean z) {
        a_2<r_2> callback = this.callback;
        // A null callback is allowed, and then nothing runs.
        if (callback != null) {
            callback.b();
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object obj, Target target, boolean z) {
        a_2<r_2> callback = this.callback;
        if (callback != null) {
            callback.b();
        }
        return false;
    }

    public PhotoImageLoadListener(a_2<r_2> callback) {
        this.callback = callback;
    }
}
