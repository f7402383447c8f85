package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds four views. All fields are final and set once in the constructor.
 */
public final class ImageCellBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final View divider;
    public final ImageView photoView;

    public ImageCellBinding(FrameLayout leftFrame, FrameLayout rightFrame, View divider, ImageView photoView) {
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.divider = divider;
        this.photoView = photoView;
    }

}
