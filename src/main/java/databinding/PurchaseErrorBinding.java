/*
 * Holds the purchase error dialog's views as fields set once in the constructor, so callers read
 * them directly instead of looking them up by id.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of dialog_fragment_purchase_error. */
public final class PurchaseErrorBinding {
    public final ConstraintLayout root;
    public final TextView apologyTextView;
    public final TextView buyOnWeb;
    /** The message with the web link (the buyOnWeb view, under the name the screen's observer reads). */
    public final TextView messageText;
    public final Button contactUs;
    public final LottieAnimationView lottie;
    public final SplashyToolbar toolbar;
    public final Button tryAgain;

    /**
     * No parameter feeds messageText; it is filled from buyOnWeb.
     */
    public PurchaseErrorBinding(ConstraintLayout root, TextView apologyTextView, TextView buyOnWeb, Button contactUs, LottieAnimationView lottie, SplashyToolbar toolbar, Button tryAgain) {
        this.root = root;
        this.apologyTextView = apologyTextView;
        this.buyOnWeb = buyOnWeb;
        // Both fields name one view, so text or listeners set through either land on the same
        // TextView.
        this.messageText = buyOnWeb;
        this.contactUs = contactUs;
        this.lottie = lottie;
        this.toolbar = toolbar;
        this.tryAgain = tryAgain;
    }

    /**
     * Returns the same layout as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
