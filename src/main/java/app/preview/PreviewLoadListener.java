/*
 * Glide listener bound to one preview holder: it hides the holder's loader when the image is ready
 * and leaves failures to Glide's default handling.
 */
package app.preview;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

public final class PreviewLoadListener implements RequestListener {
    public final PreviewAdapter.PreviewViewHolder owner;

    public PreviewLoadListener(PreviewAdapter.PreviewViewHolder previewViewHolder) {
        this.owner = previewViewHolder;
    }

    // Hides the loader once the image is ready
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean firstResource) {
        this.owner.setLoading(false);
        // Returning false lets Glide still place the resource into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean firstResource) {
        // On failure the loader stays visible; returning false keeps Glide's normal error
        // handling.
        return false;
    }
}
