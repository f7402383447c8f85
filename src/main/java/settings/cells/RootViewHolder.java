package settings.cells;

import androidx.recyclerview.widget.RecyclerView;

import app.settingsinfo.SettingsInfoBinding;

/**
 * Holds a SettingsInfoBinding, and the binding's root is the item view.
 */
public final class RootViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final SettingsInfoBinding binding;

    public RootViewHolder(SettingsInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
