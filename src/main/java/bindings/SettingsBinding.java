/*
 * Holds the settings screen's views: the root, a parent layout, the settings list and the toolbar.
 * The constructor fills them, and getRoot returns the root.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

/** View binding of fragment_settings. */
public final class SettingsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout parentLayout;
    public final RecyclerView settingsRecyclerView;
    public final SplashyToolbar toolbar;

    /**
     * No argument is checked here, so a null view shows up only when its field is first used.
     */
    public SettingsBinding(ConstraintLayout root, ConstraintLayout parentLayout, RecyclerView settingsRecyclerView, SplashyToolbar toolbar) {
        this.root = root;
        this.parentLayout = parentLayout;
        this.settingsRecyclerView = settingsRecyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
