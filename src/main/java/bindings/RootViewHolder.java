package bindings;

import android.view.View;

/**
 * The view binding of a container layout whose root holds the child fragments: the root, and the
 * container view (the root itself in fragment_sources_parent_container).
 */
public final class RootViewHolder<T extends View> {
    public final T root;
    public final T fragmentContainer;

    public RootViewHolder(T root, T fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }
}
