package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the included layout_loader (root only). It is the loader slot of the bindings that keep their
 * included loader as an androidx.appcompat.app.d_2, so it extends that class: u is the root.
 */
public final class LoaderViewBinding extends androidx.appcompat.app.d_2 {
    /** The root again, under the name that the cancel-subscription screen reads. */
    public final ConstraintLayout root;

    public LoaderViewBinding(ConstraintLayout root) {
        super(root);
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return (ConstraintLayout) u;
    }
}
