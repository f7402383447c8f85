/*
 * Holds the views of one photo card as final fields, so callers reach them without lookups: the
 * card root, its constraint layout, the image and a ribbon badge. getRoot returns the same object
 * as the root field.
 */
package views;

import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.skydoves.androidribbon.RibbonView;

/** View binding of cell_base_photo_card. */
public final class CardBinding {
    public final CardView root;
    public final ConstraintLayout parentConstraintLayout;
    public final ImageView image;
    public final RibbonView badge;

    public CardBinding(CardView root, ConstraintLayout parentConstraintLayout, ImageView image, RibbonView badge) {
        this.root = root;
        this.parentConstraintLayout = parentConstraintLayout;
        this.image = image;
        this.badge = badge;
    }

    public CardView getRoot() {
        return root;
    }
}
