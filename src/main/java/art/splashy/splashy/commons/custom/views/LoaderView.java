/*
 * Shows a progress loader with a message; the inflated layout must contain loader and message
 * children, or construction throws a NullPointerException naming the first one absent.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.h_2;

import art.splashy.splashy.R;

public final class LoaderView extends FrameLayout {
    public final h_2 binding;

    public LoaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = androidx.activity.i_2.e(this).inflate(R.layout.layout_loader_with_textview, this, false);
        addView(view);
        int missingId = R.id.loader;
        ProgressBar loader = (ProgressBar) androidx.activity.i_2.c(view, R.id.loader);
        if (loader != null) {
            missingId = R.id.message;
            TextView message = (TextView) androidx.activity.i_2.c(view, R.id.message);
            if (message != null) {
                this.binding = new h_2((ConstraintLayout) view, loader, message);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the text as well as hiding, so the old message does not reappear when the view is
     * shown again.
     */
    public final void hide() {
        setVisibility(View.GONE);
        setMessage("");
    }

    /**
     * Resolves the string resource first; an unknown ID makes getString throw.
     */
    public final void setMessage(int resId) {
        ((TextView) this.binding.w).setText(getContext().getString(resId));
    }

    public final void setMessage(String str) {
        ((TextView) this.binding.w).setText(str);
    }
}
