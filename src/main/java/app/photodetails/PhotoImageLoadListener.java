package app.photodetails;

import io.a_2;

import pb.f_2;

import qb.j_2;

import xn.r_2;

/**
 * Glide listener that runs the callback when the load ends, on success (h) as well as failure (b).
 * A null callback is allowed.
 */
public final class PhotoImageLoadListener implements f_2 {
    public final a_2<r_2> callback;

    @Override
    public boolean h(Object obj, Object obj2, j_2 target, com.bumptech.glide.load.a_2 dataSource, boolean z) {
        a_2<r_2> callback = this.callback;
        if (callback != null) {
            callback.b();
        }
        // Returning false lets Glide carry on with its normal handling, so the target still gets
        // the image or the error.
        return false;
    }

    @Override
    public boolean b(za.r_2 exception, Object obj, j_2 target, boolean z) {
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
