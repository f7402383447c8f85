/*
 * Inflates activity_main and binds its views. inflate finds the pager, shuffle button, shuffle
 * icon, shuffle loader and nav bar in turn, and builds the binding only when all five are present.
 * The constructor stores the views in final fields without checks, and getRoot returns the
 * top-level ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.CustomNavBar;

/** View binding of activity_main, the home screen: the section pager, its nav bar and the shuffle button with its icon and loader. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final ImageButton shuffleButton;
    public final ImageView shuffleIcon;
    public final View shuffleLoader;
    public final CustomNavBar navBar;

    public MainBinding(ConstraintLayout root, ViewPager2 viewPager, ImageButton shuffleButton, ImageView shuffleIcon,
            View shuffleLoader, CustomNavBar navBar) {
        this.root = root;
        this.viewPager = viewPager;
        this.shuffleButton = shuffleButton;
        this.shuffleIcon = shuffleIcon;
        this.shuffleLoader = shuffleLoader;
        this.navBar = navBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned view is the layout's own root, which
        // is cast to ConstraintLayout below.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the id of the view being looked up. When a lookup fails, the nesting
        // falls through with id still naming the missing view; for example, if shuffleIcon is
        // absent, id is R.id.shuffleIcon and the message names it.
        int id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager != null) {
            id = R.id.shuffleButton;
            ImageButton shuffleButton = ViewBindings.findChildViewById(view, id);
            if (shuffleButton != null) {
                id = R.id.shuffleIcon;
                ImageView shuffleIcon = ViewBindings.findChildViewById(view, id);
                if (shuffleIcon != null) {
                    id = R.id.shuffleLoader;
                    View shuffleLoader = ViewBindings.findChildViewById(view, id);
                    if (shuffleLoader != null) {
                        id = R.id.navBar;
                        CustomNavBar navBar = ViewBindings.findChildViewById(view, id);
                        if (navBar != null) {
                            return new MainBinding((ConstraintLayout) view, viewPager, shuffleButton, shuffleIcon, shuffleLoader, navBar);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the remembered id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
