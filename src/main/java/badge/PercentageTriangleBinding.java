package badge;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_percentage_triangle, the discount badge of a premium price card. */
public final class PercentageTriangleBinding {
    public final ConstraintLayout root;
    public final TextView percentageTextView;

    public PercentageTriangleBinding(ConstraintLayout root, TextView percentageTextView) {
        this.root = root;
        this.percentageTextView = percentageTextView;
    }
}
