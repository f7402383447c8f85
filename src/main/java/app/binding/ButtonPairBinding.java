/*
 * Holds the root layout and the negative and positive buttons of a two-button dialog layout. The
 * two constructors take the same views in different parameter orders and set kind to 0 or 1 to
 * record which order was used. Every field is final, so a binding is fixed once built.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPairBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final Button negativeButton;
    public final Button positiveButton;

    public ButtonPairBinding(ConstraintLayout root, Button negativeButton, Button positiveButton,
            TextView titleTextView) {
        kind = 0;
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public ButtonPairBinding(ConstraintLayout root, TextView titleTextView, Button negativeButton,
            Button positiveButton) {
        kind = 1;
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
