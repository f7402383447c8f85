/*
 * Holds one premium-feature cell's views: root, center text, description and Lottie animation. The
 * constructor fills them, and getRoot returns the root.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of cell_premium_features. */
public final class CellPremiumFeaturesBinding {
    public final ConstraintLayout root;
    public final TextView centerText;
    public final TextView featureDescriptionTextView;
    public final LottieAnimationView lottieView;

    /**
     * No argument is checked; the fields never change after this.
     */
    public CellPremiumFeaturesBinding(ConstraintLayout root, TextView centerText, TextView featureDescriptionTextView, LottieAnimationView lottieView) {
        this.root = root;
        this.centerText = centerText;
        this.featureDescriptionTextView = featureDescriptionTextView;
        this.lottieView = lottieView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
