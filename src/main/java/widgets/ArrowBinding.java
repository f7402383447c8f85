package widgets;

import android.widget.ImageButton;

/** View binding of an included arrow button (the gallery's left and right arrows, app.binding.GalleryBinding). */
public final class ArrowBinding {
    public final ImageButton root;

    public ArrowBinding(ImageButton root) {
        this.root = root;
    }
}
