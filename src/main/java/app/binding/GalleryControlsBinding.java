package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the gallery's included player-controls layout (GalleryBinding.playerControlsView). */
public final class GalleryControlsBinding {
    public final ConstraintLayout root;

    public GalleryControlsBinding(ConstraintLayout root) {
        this.root = root;
    }
}
