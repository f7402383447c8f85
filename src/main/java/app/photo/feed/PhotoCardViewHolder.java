/*
 * Wraps a CardBinding, using its CardView root as itemView, so the adapter reaches the card's
 * views through binding.
 */
package app.photo.feed;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import views.CardBinding;

public final class PhotoCardViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public PhotoCardViewHolder(CardBinding cardBinding) {
        super((CardView) cardBinding.root);
        this.binding = cardBinding;
    }
}
