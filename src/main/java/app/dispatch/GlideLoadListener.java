package app.dispatch;

import android.graphics.drawable.Drawable;

import glideengine.ImageLoadException;
import gliderequest.ImageRequestListener;
import glidetarget.ImageTarget;

import kotlincore.ActivityResultWrapper;
import kotlinfunction.NoArgFunction;

/**
 * Runs onLoaded when the image is ready. A failed load calls nothing.
 */
public final class GlideLoadListener implements ImageRequestListener<Drawable> {
    public final NoArgFunction<ActivityResultWrapper> onLoaded;

    public GlideLoadListener(final NoArgFunction<ActivityResultWrapper> onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final ImageTarget<Drawable> target, final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
        onLoaded.invoke();
        // Returning false still lets Glide hand the drawable to the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(final ImageLoadException e, final Object model, final ImageTarget<Drawable> target, final boolean isFirstResource) {
        // false leaves failure handling to the target. onLoaded is deliberately not called here.
        return false;
    }
}
