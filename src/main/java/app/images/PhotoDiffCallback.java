/*
 * Gives DiffUtil the sizes of an old and a new FeedPhoto list and compares entries by position,
 * with both checks built on FeedPhoto equality.
 */
package app.images;

import androidx.recyclerview.widget.DiffUtil;

import app.model.FeedPhoto;
import runtime.KotlinIntrinsics;

import java.util.List;

public final class PhotoDiffCallback extends DiffUtil.Callback {
    public final List<FeedPhoto> newItems;
    public final List<FeedPhoto> oldItems;

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    /**
     * The new list comes first in the argument order.
     */
    public PhotoDiffCallback(List<FeedPhoto> newItems, List<FeedPhoto> oldItems) {
        KotlinIntrinsics.checkNotNullParameter(oldItems, "oldItems");
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FeedPhoto id1 = oldItems.get(oldItemPosition);
        FeedPhoto id2 = newItems.get(newItemPosition);
        // Items count as the same only when the FeedPhoto objects are equal.
        return KotlinIntrinsics.areEqual(id1, id2);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FeedPhoto feedPhoto1 = oldItems.get(oldItemPosition);
        FeedPhoto feedPhoto2 = newItems.get(newItemPosition);
        // Contents match when the photos are equal and their isPremium flags also agree.
        return KotlinIntrinsics.areEqual(feedPhoto1, feedPhoto2) && feedPhoto1.isPremium == feedPhoto2.isPremium;
    }
}
