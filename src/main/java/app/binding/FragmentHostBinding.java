/*
 * Holds a layout's root ConstraintLayout, passed in together with a FragmentContainerView from the
 * same layout.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding {
    public final ConstraintLayout root;

    public FragmentHostBinding(ConstraintLayout root, FragmentContainerView host) {
        this.root = root;
    }

}
