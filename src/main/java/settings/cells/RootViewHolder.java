package settings.cells;

import androidx.recyclerview.widget.RecyclerView;

import lj.RootLayoutBinding;

/**
 * Holds a RootLayoutBinding, and the binding's root is the item view.
 */
public final class RootViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final RootLayoutBinding binding;

    public RootViewHolder(RootLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
