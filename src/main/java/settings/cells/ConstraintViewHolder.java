/*
 * Wraps an a0_2 binding as a RecyclerView row whose item view is a ConstraintLayout.
 */
package settings.cells;

import androidx.appcompat.widget.a0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final a0_2 binding;

    public ConstraintViewHolder(a0_2 binding) {
        // The item view is binding.v when binding.t is 4, otherwise binding.u.
        super(binding.t == 4 ? (ConstraintLayout) binding.v : (ConstraintLayout) binding.u);
        this.binding = binding;
    }
}
