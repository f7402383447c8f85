/*
 * Binds the photo action views of the gallery's controls layout. bind casts the given view to the
 * root ConstraintLayout, then looks up each action view through GalleryBinding.require and fills
 * the non-final fields one by one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;

/** View binding of the gallery's included player-controls layout (GalleryBinding.playerControlsView): the photo actions. */
public final class GalleryControlsBinding {
    /**
     * Only the root is final. The other fields stay null after the constructor until bind fills
     * them, so an instance built with the constructor alone has no buttons.
     */
    public final ConstraintLayout root;
    public ImageButton setAsWallpaperButton;
    public ProgressBar setWallpaperLoader;
    public ImageButton shareButton;
    public ImageButton favoriteButton;
    public ImageButton blurButton;
    public ImageButton downloadButton;

    public GalleryControlsBinding(ConstraintLayout root) {
        this.root = root;
    }

    /** Binds the included layout_photo_details_actions; throws naming the first required view that is missing. */
    public static GalleryControlsBinding bind(View view) {
        // The cast throws ClassCastException before any lookup runs if the view is not a
        // ConstraintLayout.
        GalleryControlsBinding binding = new GalleryControlsBinding((ConstraintLayout) view);
        binding.setAsWallpaperButton = GalleryBinding.require(view, R.id.setAsWallpaperButton);
        binding.setWallpaperLoader = GalleryBinding.require(view, R.id.setWallpaperLoader);
        binding.shareButton = GalleryBinding.require(view, R.id.shareButton);
        binding.favoriteButton = GalleryBinding.require(view, R.id.favoriteButton);
        binding.blurButton = GalleryBinding.require(view, R.id.blurButton);
        binding.downloadButton = GalleryBinding.require(view, R.id.downloadButton);
        return binding;
    }
}
