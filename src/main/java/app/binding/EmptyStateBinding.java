/*
 * Holds a root ConstraintLayout and an action Button, taken from a constructor that also receives
 * the layout's text and image views.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {
    public final Button actionButton;
    public final ConstraintLayout root;

    public EmptyStateBinding(ConstraintLayout root, TextView descriptionText, ImageView icon, Button actionButton, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
    }

}
