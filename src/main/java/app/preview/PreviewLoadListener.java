package app.preview;

import pb.f_2;

import qb.j_2;

import za.r_2;

import com.bumptech.glide.load.a_2;

public final class PreviewLoadListener implements f_2 {
    public final PreviewAdapter.PreviewViewHolder owner;

    public PreviewLoadListener(PreviewAdapter.PreviewViewHolder previewViewHolder) {
        this.owner = previewViewHolder;
    }

    // Hides the loader once the image is ready
    @Override
    public boolean h(Object resource, Object model, j_2 target, a_2 dataSource, boolean firstResource) {
        // Only a successful load hides the loader.
        this.owner.setLoading(false);
        return false;
    }

    /**
     * A failed load leaves the loader visible.
     */
    @Override
    public boolean b(r_2 exception, Object model, j_2 target, boolean firstResource) {
        return false;
    }
}
