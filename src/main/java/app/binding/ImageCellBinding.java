/*
 * Holds an image cell's FrameLayout root, an inner FrameLayout, a plain view and an image view,
 * storing each constructor argument unchanged under the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageCellBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final View fakeTransitionView;
    public final ImageView transitionImageView;

    public ImageCellBinding(FrameLayout root, FrameLayout container, View fakeTransitionView, ImageView transitionImageView) {
        this.root = root;
        this.container = container;
        this.fakeTransitionView = fakeTransitionView;
        this.transitionImageView = transitionImageView;
    }

}
