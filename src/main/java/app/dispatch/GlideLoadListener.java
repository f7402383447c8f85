/*
 * Adapts a Glide request listener to a plain callback: it runs the stored callback once a drawable
 * is ready and does nothing on failure. Both handlers return false, so Glide still delivers the
 * result or error to the target as usual.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements RequestListener<Drawable> {
    public final io.a_2 onLoaded;

    public GlideLoadListener(final io.a_2 onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
        onLoaded.invoke();
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        return false;
    }
}
