/*
 * Holds a root, its content and footer ConstraintLayouts, a title text and two buttons, taken from
 * a constructor that receives twelve views of the layout.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class OnboardingBinding {
    public final Button actionButton;
    public final ConstraintLayout content;
    public final ConstraintLayout footerLayout;
    public final Button secondaryButton;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Five TextView parameters (second, third, seventh, eleventh, twelfth), three
     * ConstraintLayouts (first, fourth, tenth) and two Buttons (sixth, eighth) share types, so a
     * swap among them compiles and binds the wrong view.
     */
    public OnboardingBinding(ConstraintLayout root, TextView subtitleText, TextView titleText, ConstraintLayout content, LinearLayout dotsLayout,
            Button actionButton, TextView bodyText, Button secondaryButton, Guideline textContentGuide, ConstraintLayout footerLayout,
            TextView messageText, TextView toolbarTitleText) {
        this.root = root;
        this.titleText = titleText;
        this.content = content;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
    }

}
