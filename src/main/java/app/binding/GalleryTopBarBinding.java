/*
 * Binds the gallery's top bar. bind casts the given view to its ConstraintLayout root and finds
 * the back and info buttons and the photographer and source text views through
 * GalleryBinding.require. It then passes them to the constructor, which stores them in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;

/** View binding of the gallery's included top bar (GalleryBinding.topBar): back, info, photographer and source. */
public final class GalleryTopBarBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ImageButton infoButton;
    public final TextView photographerTextView;
    public final TextView sourceTextView;

    public GalleryTopBarBinding(ConstraintLayout root, ImageButton backButton, ImageButton infoButton, TextView photographerTextView, TextView sourceTextView) {
        this.root = root;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.photographerTextView = photographerTextView;
        this.sourceTextView = sourceTextView;
    }

    public static GalleryTopBarBinding bind(View view) {
        // The four lookups run left to right as constructor arguments, so a missing view stops the
        // binding before any object is made.
        return new GalleryTopBarBinding((ConstraintLayout) view, GalleryBinding.require(view, R.id.backButton), GalleryBinding.require(view, R.id.infoButton),
                GalleryBinding.require(view, R.id.photographerTextView), GalleryBinding.require(view, R.id.sourceTextView));
    }
}
