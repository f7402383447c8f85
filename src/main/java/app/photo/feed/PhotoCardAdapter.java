/*
 * Shows a list of FeedPhoto as cards in a RecyclerView. onCreateViewHolder inflates the card,
 * checks its three required views and subscribes once to card clicks; onBindViewHolder fills a
 * card from cells at its position and starts a Glide load; onViewRecycled cancels that load and
 * clears the image. cells is read by getItemCount and every bind, so any change to it needs a
 * matching RecyclerView notify call.
 */
package app.photo.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.i_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;

import app.callback.MultiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.skydoves.androidribbon.RibbonView;

import functions.DefaultErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import app.model.FeedPhoto;

import app.ui.ViewKt;

import views.CardBinding;

public final class PhotoCardAdapter extends RecyclerView.Adapter {
    public boolean hideRibbons;
    public boolean stableIds;
    public ArrayList<FeedPhoto> cells;
    public Function2<? super FeedPhoto, ? super View, Unit> itemClickListener;

    @Override
    public final int getItemCount() {
        return this.cells.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = i_2.e(viewGroup).inflate(R.layout.cell_base_photo_card, viewGroup, false);
        // missingId is set before each lookup, so the exception below names the first of
        // parentConstraintLayout, photo and ribbon whose lookup returns null; a layout without
        // photo reports R.id.photo.
        int missingId = R.id.parentConstraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) i_2.c(inflate, missingId);
        if (constraintLayout != null) {
            missingId = R.id.photo;
            ImageView imageView = (ImageView) i_2.c(inflate, missingId);
            if (imageView != null) {
                missingId = R.id.ribbon;
                RibbonView ribbonView = (RibbonView) i_2.c(inflate, missingId);
                if (ribbonView != null) {
                    CardBinding cardBinding = new CardBinding((CardView) inflate, constraintLayout, imageView, ribbonView);
                    PhotoCardViewHolder photoCardViewHolder = new PhotoCardViewHolder(cardBinding);
                    View view = photoCardViewHolder.itemView;
                    // Errors from the click stream go to LOG_ERROR, which logs the Throwable.
                    // Subscribing here, once per holder rather than per bind, keeps a recycled
                    // card from gaining a second click handler.
                    ViewKt.clicks(view).subscribe(new MultiCallback(photoCardViewHolder, this), ResponseHandler.LOG_ERROR, DefaultErrorHandler.EMPTY_ACTION);
                    return photoCardViewHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        PhotoCardViewHolder photoCardViewHolder = (PhotoCardViewHolder) holder;
        ImageView imageView = (ImageView) photoCardViewHolder.binding.image;
        // Cancels any pending Glide load for this view so a late result cannot land in a reused
        // cell, then drops the drawable.
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoCardViewHolder photoCardViewHolder = (PhotoCardViewHolder) holder;
        FeedPhoto feedPhoto = this.cells.get(position);
        FeedPhoto feedPhoto2 = feedPhoto;
        // The photo URL below also becomes the image's transition name, and the old bitmap is
        // cleared so the previous photo is not shown while the new one loads.
        boolean hideRibbon = this.hideRibbons;
        ((ImageView) photoCardViewHolder.binding.image).setTransitionName(feedPhoto2.photoUrl);
        ((ImageView) photoCardViewHolder.binding.image).setImageBitmap(null);
        RibbonView ribbonView = (RibbonView) photoCardViewHolder.binding.badge;
        // 0 is View.VISIBLE and 8 is View.GONE: the ribbon shows only for a premium photo while
        // hideRibbons is false, and a hidden ribbon takes no space.
        ribbonView.setVisibility(feedPhoto2.isPremium && !hideRibbon ? 0 : 8);
        String str = feedPhoto2.photoUrl;
        Context context = ((CardView) photoCardViewHolder.binding.root).getContext();
        RequestBuilder request = Glide.with(context).load(str);
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // The new image fades in over 300 ms; with cross-fade disabled the previous drawable is
        // not faded out alongside it.
        transition.transition(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
        request.transition(transition);
        ((RequestBuilder) request.centerCrop()).into((ImageView) photoCardViewHolder.binding.image);
    }

    /**
     * The list is kept by reference, not copied, so the caller's later changes to it reach this
     * adapter.
     */
    public PhotoCardAdapter(ArrayList<FeedPhoto> arrayList) {
        this.cells = arrayList;
        this.stableIds = true;
    }
}
