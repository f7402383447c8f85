package insets;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/** Keeps a screen's content clear of the system bars: the root's top and bottom padding follow the system window insets. */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public WindowInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
