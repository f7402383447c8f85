package loginui;

import android.view.View;
import android.view.WindowInsets;

import art.splashy.splashy.features.views.login.views.LoginActivity;

/** Keeps the login screen's toolbar and buttons clear of the system bars: the root's top and bottom padding follow the system window insets. */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final LoginActivity activity;

    public WindowInsetsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
