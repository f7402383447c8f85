/*
 * Holds the mandatory-update screen's views: root, description, Lottie animation, toolbar and
 * update button. All are fixed in final fields by the one constructor, and getRoot returns the
 * root.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of activity_mandatory_update. */
public final class ActivityMandatoryUpdateBinding {
    public final ConstraintLayout root;
    public final TextView descriptionTextView;
    public final LottieAnimationView mandatoryUpdateLottie;
    public final SplashyToolbar toolbar;
    public final Button updateButton;

    /**
     * Arguments are stored unchecked, in the same order as the fields.
     */
    public ActivityMandatoryUpdateBinding(ConstraintLayout root, TextView descriptionTextView, LottieAnimationView mandatoryUpdateLottie, SplashyToolbar toolbar, Button updateButton) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.mandatoryUpdateLottie = mandatoryUpdateLottie;
        this.toolbar = toolbar;
        this.updateButton = updateButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
