/*
 * Supplies the grid's photo view as the shared element of a transition, using the position that
 * the fragment last recorded.
 */
package app.dispatch;

import app.callbacks.SharedElementListener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;

import app.base.BaseViewModel;
import app.base.BaseViewModelFactory;
import runtime.KotlinIntrinsics;

import java.util.List;
import java.util.Map;

public final class PhotoSharedElementCallback extends SharedElementListener {
    public final BaseGridFragment<BaseViewModelFactory, BaseViewModel> fragment;

    public PhotoSharedElementCallback(BaseGridFragment<BaseViewModelFactory, BaseViewModel> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void mapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // The holder is null when the selected item is not laid out, and then the map is left
        // untouched. Otherwise the photo view inside the item is mapped under the first name, so
        // names needs at least one entry.
        BaseGridFragment<BaseViewModelFactory, BaseViewModel> gridFragment = this.fragment;
        RecyclerView.ViewHolder holder = ((RecyclerView) gridFragment.getBinding().mainRecyclerView).findViewHolderForAdapterPosition(gridFragment.selectedPosition);
        ImageView photo;
        if (holder == null) {
            photo = null;
        } else {
            photo = (ImageView) holder.itemView.findViewById(R.id.photo);
        }

        if (photo != null) {
            KotlinIntrinsics.checkNotNull(sharedElements);
            KotlinIntrinsics.checkNotNull(names);
            sharedElements.put(names.get(0), photo);
        }
    }
}
