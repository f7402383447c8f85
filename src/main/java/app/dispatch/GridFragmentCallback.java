/*
 * One class plays three roles for BaseGridFragment and holds only the fragment. As an Observer of
 * the view model's UI state, onChanged applies each PhotoDetailsEvent to the loader, swipe
 * refresh, adapter, grid scrolling and the hosting BaseGridActivity. As a Function, apply turns
 * scroll events into first visible positions. As a Consumer, accept uses those positions to decide
 * whether to ask the view model's bus for the next page. The fragment's loading flag links the two
 * halves: accept sets it, and the PhotosUpdated and Error branches clear it.
 */
package app.dispatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.firebase.SplashyUser;

import app.events.PhotoDetailsEvent;
import app.feed.FeedFragment;
import app.logging.Logger;
import app.photo.feed.PhotoCardAdapter;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import app.ui.DialogLogger;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GridFragmentCallback implements Observer, Function, Consumer {

    /**
     * Starts the next page when the first visible position is within the visible child count + 10
     * of totalItemCount. Example: with 2 children shown and 40 items, it triggers from position 28 onward.
     * A negative position, a list of fewer than 20 items, or a load already in progress skips the
     * call.
     */
    @Override
    public void accept(Object o) {
        BaseGridFragment gridFragment = this.fragment;
        Integer firstVisibleItem = (Integer) o;
        KotlinIntrinsics.checkNotNullParameter(gridFragment, "this$0");
        int spanCount = gridFragment.getGridLayoutManager().getChildCount();
        int totalItemCount = gridFragment.getGridLayoutManager().getItemCount();
        KotlinIntrinsics.checkNotNullExpressionValue(firstVisibleItem, "firstVisibleItem");
        if (firstVisibleItem >= 0 && firstVisibleItem + spanCount + 10 >= totalItemCount && !gridFragment.loading && totalItemCount >= 20) {
            // Set before the request, so later scroll positions are rejected until an event clears
            // it.
            gridFragment.loading = true;
            // Only the feed screen logs the request.
            if (gridFragment instanceof FeedFragment) {
                Logger.log("BaseGridFragment fetch more");
            }

            gridFragment.getViewModel().getRxBus().refresh();
        }
    }

    public final BaseGridFragment fragment;

    public GridFragmentCallback(BaseGridFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /**
     * The event's contents are ignored. Each scroll becomes the first visible position, and
     * distinctUntilChanged downstream lets accept run only when that value changes.
     */
    @Override
    public Object apply(Object o) {
        BaseGridFragment gridFragment = this.fragment;
        RecyclerViewScrollEvent event = (RecyclerViewScrollEvent) o;
        KotlinIntrinsics.checkNotNullParameter(gridFragment, "this$0");
        // A negative result, when nothing is laid out, is rejected later by accept.
        return gridFragment.getGridLayoutManager().findFirstVisibleItemPosition();
    }

    /**
     * Every event subtype must have a branch here. An unknown subtype throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public void onChanged(Object o) {
        BaseGridFragment gridFragment = this.fragment;
        PhotoDetailsEvent event = (PhotoDetailsEvent) o;
        KotlinIntrinsics.checkNotNullParameter(gridFragment, "this$0");
        KotlinIntrinsics.checkNotNullExpressionValue(event, "it");
        // Doubles as the visible state for the empty view and the "already visible" flag when scrolling
        int shown = 0;
        // Error leaves the current cells in place and releases the paging guard so scrolling can
        // try again. It then shows a generic error dialog.
        if (event instanceof PhotoDetailsEvent.Error) {
            View loaderRoot = (ConstraintLayout) ((d_2) gridFragment.getBinding().stickeredImageView).u;
            KotlinIntrinsics.checkNotNullExpressionValue(loaderRoot, "binding.loaderView.root");
            loaderRoot.setVisibility(View.GONE);
            gridFragment.loading = false;
            DialogLogger.show(gridFragment, R.string.generic_error_text, null, 0, null, 14);
        } else if (KotlinIntrinsics.areEqual(event, PhotoDetailsEvent.Idle.INSTANCE)) {
            // Idle only shows the loader. PhotosUpdated or Error hides it again.
            gridFragment.showLoader();
        } else if (event instanceof PhotoDetailsEvent.PhotosUpdated) {
            PhotoDetailsEvent.PhotosUpdated update = (PhotoDetailsEvent.PhotosUpdated) event;
            // photos and diffResult may each be null. With null photos, only the loader, spinner,
            // stable ids and paging guard are updated.
            List photos = update.photos;
            DiffUtil.DiffResult diffResult = update.diffResult;
            View loaderRoot = (ConstraintLayout) ((d_2) gridFragment.getBinding().stickeredImageView).u;
            KotlinIntrinsics.checkNotNullExpressionValue(loaderRoot, "binding.loaderView.root");
            loaderRoot.setVisibility(View.GONE);
            ((SwipeRefreshLayout) gridFragment.getBinding().pullToRefresher).setRefreshing(false);
            gridFragment.getAdapter().stableIds = true;
            gridFragment.loading = false;
            if (photos != null) {
                View emptyView = gridFragment.emptyView;
                if (emptyView != null) {
                    // 8 is View.GONE, and shown is still 0, which is View.VISIBLE. So an empty
                    // list shows the empty view and a non-empty one hides it.
                    emptyView.setVisibility(!photos.isEmpty() ? 8 : shown);
                }

                PhotoCardAdapter adapter = gridFragment.getAdapter();
                KotlinIntrinsics.checkNotNullParameter(photos, "cells");
                // The new list is installed before the diff is dispatched, so the adapter already
                // holds the data that the notifications describe. Without a diff the cells change
                // but no notification is sent.
                adapter.cells = new ArrayList<>(photos);
                if (diffResult != null) {
                    diffResult.dispatchUpdatesTo(adapter);
                }
            }
        } else if (event instanceof PhotoDetailsEvent.UserScrolledToPositionInPhotoDetailsViewPager) {
            int position = ((PhotoDetailsEvent.UserScrolledToPositionInPhotoDetailsViewPager) event).position;
            // Keeps the grid in step with the details pager. Scrolling is switched back on and the
            // position is recorded for the shared element mapping.
            gridFragment.getGridLayoutManager().scrollEnabled = true;
            gridFragment.selectedPosition = position;
            RecyclerView listView = (RecyclerView) gridFragment.getBinding().mainRecyclerView;
            KotlinIntrinsics.checkNotNullExpressionValue(listView, "binding.gridRecyclerView");
            KotlinIntrinsics.checkNotNullParameter(listView, "<this>");
            // holder is null when the item is not laid out, which leaves shown at 0. With both
            // flags true, only a fully visible view counts, so an item cut off at an edge also
            // causes a scroll. For example, position 30 off screen has no holder, so
            // scrollToPosition(30) runs.
            RecyclerView.ViewHolder holder = listView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                if (layoutManager != null) {
                    shown = layoutManager.isViewPartiallyVisible(holder.itemView, true, true) ? 1 : 0;
                }
            }

            if (shown == 0) {
                ((RecyclerView) gridFragment.getBinding().mainRecyclerView).scrollToPosition(position);
            }
        } else if (event instanceof PhotoDetailsEvent.UserStatusChanged) {
            SplashyUser user = ((PhotoDetailsEvent.UserStatusChanged) event).user;
            PhotoCardAdapter adapter = gridFragment.getAdapter();
            boolean premium = user.isPremium();
            // Rebinds everything only when the premium state differs from the ribbon flag, so
            // repeated status events with the same value do nothing.
            if (premium != adapter.hideRibbons) {
                adapter.hideRibbons = premium;
                adapter.notifyDataSetChanged();
            }
        } else if (KotlinIntrinsics.areEqual(event, PhotoDetailsEvent.Finished.INSTANCE)) {
            // Drops all cells by attaching a new empty adapter in place of the old one.
            PhotoCardAdapter adapter = new PhotoCardAdapter(new ArrayList<>());
            KotlinIntrinsics.checkNotNullParameter(adapter, "<set-?>");
            gridFragment.adapter = adapter;
            ((RecyclerView) gridFragment.getBinding().mainRecyclerView).setAdapter(gridFragment.getAdapter());
        } else {
            // The last branch also checks that every subtype was handled.
            if (!(event instanceof PhotoDetailsEvent.TransitionAnimationEnded)) {
                throw new NoWhenBranchMatchedException();
            }

            // Finishes the return transition. It records the position and registers a shared
            // element callback on the activity. It then hides the overlay image and resizes it to
            // the thumbnail geometry that ThumbnailBinder stored on the activity.
            gridFragment.selectedPosition = ((PhotoDetailsEvent.TransitionAnimationEnded) event).position;
            FragmentActivity hostActivity = gridFragment.requireActivity();
            PhotoSharedElementCallback callback = new PhotoSharedElementCallback(gridFragment);
            androidx.core.app.a_2.b_2.d(hostActivity, new androidx.core.app.a_2.e_2(callback));
            BaseGridActivity gridActivity = (BaseGridActivity) gridFragment.requireActivity();
            View transitionImage = gridActivity.getBinding().transitionImageView;
            KotlinIntrinsics.checkNotNullExpressionValue(transitionImage, "binding.transitionImageView");
            transitionImage.setVisibility(View.GONE);
            ImageView image = gridActivity.getBinding().transitionImageView;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(gridActivity.width, gridActivity.height);
            params.leftMargin = gridActivity.leftMargin;
            params.topMargin = gridActivity.topMargin;
            image.setLayoutParams(params);
            // Pairs with ThumbnailBinder, which sets ready to false when a thumbnail is tapped.
            gridActivity.ready = true;
        }
    }
}
