/*
 * Holds a root, icon and message text for either layout variant.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconMessageBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView messageText;

    // Both layout variants bind the same views.
    public IconMessageBinding(ConstraintLayout root, ImageView icon, TextView messageText, int variant) {
        if (variant != 1) {
            this.root = root;
            this.icon = icon;
            this.messageText = messageText;
            // The return keeps each final field assigned once on this path; without it the
            // assignments below would also run and the class would not compile.
            return;
        }
        this.root = root;
        this.icon = icon;
        this.messageText = messageText;
    }

}
