/*
 * Wraps a CellSettingsBinding whose root is a CardView as a RecyclerView row, and lets callers
 * mark the card disabled.
 */
package settings.cells;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CellSettingsBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final CellSettingsBinding binding;

    public CardViewHolder(CellSettingsBinding priceCardBinding) {
        super((CardView) priceCardBinding.root);
        this.binding = priceCardBinding;
    }

    /** A disabled card is covered by its overlay. */
    public final void setDisabled(boolean disabled) {
        // GONE rather than INVISIBLE, so an enabled card's overlay takes no layout space.
        binding.disabledOverlayView.setVisibility(disabled ? View.VISIBLE : View.GONE);
    }
}
