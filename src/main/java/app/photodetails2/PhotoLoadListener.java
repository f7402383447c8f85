package app.photodetails2;

import android.graphics.drawable.Drawable;

import java.net.UnknownHostException;
import java.util.List;

import request.LoadListener;

import target.LoadTarget;

import collections.RandomPicker;

import failures.LoadException;

import logging.Logger;

/**
 * Logs only failures caused by an unknown host. Both callbacks always return false.
 */
public final class PhotoLoadListener implements LoadListener {
    @Override
    public boolean onLoadFailed(LoadException e, Object model, LoadTarget target, boolean isFirstResource) {
        List<Throwable> list = e.causes;
        boolean isEmpty = false;
        // A null or empty causes list leaves nothing to inspect.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        Throwable th = null;
        if (isEmpty) {
            return false;
        }
        List<Throwable> list2 = e.causes;
        if (list2 != null) {
            th = (Throwable) RandomPicker.pick(list2);
        }
        // Any other cause type goes unlogged.
        if (!(th instanceof UnknownHostException)) {
            return false;
        }
        List<Throwable> list3 = e.causes;
        Logger.logError(list3 != null ? RandomPicker.pick(list3) : null);
        return false;
    }

    /**
     * The cast requires a Drawable resource.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, LoadTarget target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
