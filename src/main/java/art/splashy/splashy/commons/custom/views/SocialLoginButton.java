/*
 * Builds a login button by inflating its own layout, attaching it as the only child and filling
 * the title text, text color and logo from the SocialLoginButton attributes of the XML tag. If
 * either required child view is not found, the constructor throws a NullPointerException naming
 * the missing id instead of returning.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;


public final class SocialLoginButton extends ConstraintLayout {

    public SocialLoginButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final View root = androidx.activity.i_2.e(this)
                .inflate(R.layout.layout_social_login_button, this, false);

        addView(root);

        // missingId is updated before each lookup, so the exception below names the first view
        // that came back null; for example, a found logo but absent title reports titleTextView.
        int missingId = R.id.logoImageView;
        final ImageView logoImageView = (ImageView) androidx.activity.i_2.c(root, R.id.logoImageView);
        if (logoImageView != null) {
            missingId = R.id.titleTextView;
            final TextView titleTextView = (TextView) androidx.activity.i_2.c(root, R.id.titleTextView);
            if (titleTextView != null) {
                final ConstraintLayout rootLayout = (ConstraintLayout) root;

                // Indexes 0, 1 and 2 follow the SocialLoginButton styleable; unset attributes fall
                // back to null text, color 0 (fully transparent) and the google drawable.
                final var typeArray = context.obtainStyledAttributes(
                    attrs, R.styleable.SocialLoginButton
                );

                titleTextView.setText(typeArray.getString(0));
                titleTextView.setTextColor(typeArray.getColor(1, 0));
                logoImageView.setImageResource(
                    typeArray.getResourceId(2, R.drawable.google)
                );

                // The TypedArray is recycled once all three values are read, and the early return
                // keeps the success path away from the throw.
                typeArray.recycle();
                return;
            }
        }

        // The inflated layout lacks one of the required child views.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
