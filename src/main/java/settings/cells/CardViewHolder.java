package settings.cells;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PriceCardBinding;

/**
 * The binding's root is cast to CardView, so the price card layout needs a CardView root.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final PriceCardBinding binding;

    public CardViewHolder(PriceCardBinding priceCardBinding) {
        super((CardView) priceCardBinding.root);
        this.binding = priceCardBinding;
    }
}
