/*
 * Glide listener that logs a failed load only when one of its causes is an UnknownHostException,
 * and does not consume either the failure or the success event.
 */
package app.photodetails2;

import android.graphics.drawable.Drawable;

import java.net.UnknownHostException;
import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import logging.Logger;

public final class PhotoLoadListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        List<Throwable> list = e.getCauses();
        boolean isEmpty = false;
        // A null or empty cause list returns early, since there is nothing to search.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        Throwable th = null;
        if (isEmpty) {
            return false;
        }
        List<Throwable> list2 = e.getCauses();
        if (list2 != null) {
            // Takes the first UnknownHostException in the list; causes of other types are skipped
            // and never logged.
            for (Throwable cause : list2) {
                if (cause instanceof UnknownHostException) {
                    th = cause;
                    break;
                }
            }
        }
        if (!(th instanceof UnknownHostException)) {
            return false;
        }
        Logger.logError(th);
        // Returning false lets Glide go on to its usual failure handling, such as showing the
        // target's error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
