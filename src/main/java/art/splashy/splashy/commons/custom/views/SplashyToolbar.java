/*
 * Inflates the toolbar layout into this FrameLayout and exposes its back, confirm and info buttons
 * plus title and subtitle as final fields with getters, so callers configure them directly. At
 * construction the info button's clicks are subscribed with a CallbackDispatcher bound to this
 * toolbar and the default error and completion handlers. infoButtonAction is a settable
 * no-argument action holder that stays null until assigned. Child lookups run in a fixed order,
 * and the first absent view aborts construction with a NullPointerException naming its id.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.CallbackDispatcher;

import app.ui.ViewKt;

import art.splashy.splashy.R;

import functions.DefaultErrorHandler;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SplashyToolbar extends FrameLayout {

    public final ImageButton backButton;

    public final TextView title;

    public final Button confirmButton;

    public final TextView subtitle;

    public final ImageButton infoButton;

    /**
     * Starts null; set through setInfoButtonAction or directly, since the field is public.
     */
    public Function0<Unit> infoButtonAction;

    public SplashyToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final View root = androidx.activity.i_2.e(this).inflate(R.layout.layout_toolbar, this, false);

        addView(root);

        // Lookups go backButton, confirmButton, infoButton, toolbarSubtitle, toolbarTitle;
        // missingId always holds the id being checked, so the message names the first one that is
        // absent.
        int missingId = R.id.backButton;
        final ImageButton backButtonView = (ImageButton) androidx.activity.i_2.c(root, R.id.backButton);
        if (backButtonView != null) {
            missingId = R.id.confirmButton;
            final Button confirmButtonView = (Button) androidx.activity.i_2.c(root, R.id.confirmButton);
            if (confirmButtonView != null) {
                missingId = R.id.infoButton;
                final ImageButton infoButtonView = (ImageButton) androidx.activity.i_2.c(root, R.id.infoButton);
                if (infoButtonView != null) {
                    missingId = R.id.toolbarSubtitle;
                    final TextView subtitleView = (TextView) androidx.activity.i_2.c(root, R.id.toolbarSubtitle);
                    if (subtitleView != null) {
                        missingId = R.id.toolbarTitle;
                        final TextView titleView = (TextView) androidx.activity.i_2.c(root, R.id.toolbarTitle);
                        if (titleView != null) {
                            final ConstraintLayout rootLayout = (ConstraintLayout) root;

                            // The final fields are assigned only on this path; every other path
                            // ends in the throw, which satisfies Java's definite-assignment rule
                            // for finals.
                            backButton = backButtonView;
                            title = titleView;
                            confirmButton = confirmButtonView;
                            subtitle = subtitleView;
                            infoButton = infoButtonView;

                            // The subscription reads the infoButton field, so it must follow the
                            // assignments above.
                            ViewKt.clicks(infoButton).subscribe(
                                new CallbackDispatcher(this),
                                DefaultErrorHandler.ON_ERROR,
                                DefaultErrorHandler.ON_COMPLETE
                            );
                            return;
                        }
                    }
                }
            }
        }

        // The inflated layout lacks one of the required child views.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_INDEX = 0;

    public final ImageButton getBackButton() {
        return backButton;
    }

    public final Button getConfirmButton() {
        return confirmButton;
    }

    public final TextView getSubtitle() {
        return subtitle;
    }

    public final TextView getTitle() {
        return title;
    }

    public final Function0<Unit> getInfoButtonAction() {
        return infoButtonAction;
    }

    public final ImageButton getInfoButton() {
        return infoButton;
    }

    public final void setInfoButtonAction(final Function0<Unit> infoButtonAction) {
        this.infoButtonAction = infoButtonAction;
    }
}
