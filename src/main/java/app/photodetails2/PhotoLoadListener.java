package app.photodetails2;

import android.graphics.drawable.Drawable;

import java.net.UnknownHostException;
import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import collections.RandomPicker;

import com.bumptech.glide.load.engine.GlideException;

import logging.Logger;

/**
 * Logs only failures caused by an unknown host. Both callbacks always return false.
 */
public final class PhotoLoadListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        List<Throwable> list = e.getCauses();
        boolean isEmpty = false;
        // A null or empty causes list leaves nothing to inspect.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        Throwable th = null;
        if (isEmpty) {
            return false;
        }
        List<Throwable> list2 = e.getCauses();
        if (list2 != null) {
            th = (Throwable) RandomPicker.pick(list2);
        }
        // Any other cause type goes unlogged.
        if (!(th instanceof UnknownHostException)) {
            return false;
        }
        List<Throwable> list3 = e.getCauses();
        Logger.logError(list3 != null ? RandomPicker.pick(list3) : null);
        return false;
    }

    /**
     * The cast requires a Drawable resource.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
