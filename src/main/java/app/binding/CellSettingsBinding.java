/*
 * Keeps the views of one cell_settings row as final fields, set once by the constructor: the
 * CardView root, title, subtitle, icon, right image, a bottom Space and an overlay view. getRoot
 * hands back the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/** View binding of cell_settings. */
public final class CellSettingsBinding {
    public final CardView root;
    public final View disabledOverlayView;
    public final ImageView iconImageView;
    public final Space normalCellBottomBorder;
    public final ImageView rightImageView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    /**
     * Stores the views as passed, with no null check, so the caller must supply children found in
     * this same card.
     */
    public CellSettingsBinding(CardView root, View disabledOverlayView, ImageView iconImageView, Space normalCellBottomBorder, ImageView rightImageView, TextView subtitleTextView, TextView titleTextView) {
        this.root = root;
        this.disabledOverlayView = disabledOverlayView;
        this.iconImageView = iconImageView;
        this.normalCellBottomBorder = normalCellBottomBorder;
        this.rightImageView = rightImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public CardView getRoot() {
        return root;
    }
}
