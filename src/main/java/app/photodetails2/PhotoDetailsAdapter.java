/*
 * Shows feed photos in a RecyclerView, each cell holding the photo and its main-feed position.
 * Holders are inflated and wired for clicks once in onCreateViewHolder, filled from cells on each
 * bind, and have their Glide load cleared when recycled so a reused cell does not receive its
 * previous row's image.
 */
package app.photodetails2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;

import checks.KotlinIntrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.IconMessageBinding;
import app.callback.MultiCallback;
import functions.DefaultErrorHandler;
import app.model.FeedPhoto;
import com.bumptech.glide.request.RequestOptions;
import app.ui.ViewKt;

import io.p_2;

import java.util.ArrayList;


public final class PhotoDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read by getItemCount and onBindViewHolder, so changes need a matching
     * notify call before the list shows them.
     */
    public ArrayList<FeedPhoto> cells;
    public p_2<? super FeedPhoto, ? super View, ?> onItemClick;

    public static final class CellViewHolder extends RecyclerView.ViewHolder {
        public final IconMessageBinding binding;

        public CellViewHolder(IconMessageBinding binding2) {
            super(binding2.root);
            this.binding = binding2;
        }
    }

    public PhotoDetailsAdapter(ArrayList<FeedPhoto> cells2) {
        this.cells = cells2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View inflated = androidx.activity.i_2.e(parent).inflate(R.layout.cell_photo_details, parent, false);
        // id reported when a required child view is missing
        int missingId = R.id.photoImageView;
        ImageView photoImageView = (ImageView) androidx.activity.i_2.c(inflated, R.id.photoImageView);
        // missingId moves forward before each lookup, so if the image is found but the text view
        // is not, the exception names positionTextView.
        if (photoImageView != null) {
            missingId = R.id.positionTextView;
            TextView positionTextView = (TextView) androidx.activity.i_2.c(inflated, R.id.positionTextView);
            if (positionTextView != null) {
                // The layout's root must be a ConstraintLayout for this cast to succeed.
                ConstraintLayout layout = (ConstraintLayout) inflated;
                IconMessageBinding binding = new IconMessageBinding(layout, photoImageView, positionTextView, 0);
                CellViewHolder viewHolder = new CellViewHolder(binding);
                View view = viewHolder.itemView;
                KotlinIntrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
                // Subscribing here, not in onBindViewHolder, gives each holder one click
                // subscription for its life however often it is rebound.
                ViewKt.clicks(view).subscribe(new MultiCallback(this, viewHolder), DefaultErrorHandler.ON_ERROR, DefaultErrorHandler.ON_COMPLETE);
                return viewHolder;
            }
        }
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        CellViewHolder viewHolder = (CellViewHolder) holder;
        Object obj = this.cells.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(obj, "cells[position]");
        // String.valueOf keeps setText from receiving a bare number it would read as a resource
        // id.
        viewHolder.binding.messageText.setText(String.valueOf(((FeedPhoto) obj).positionInMainFeed));
        // Uses the photo URL as the shared-element transition name.
        viewHolder.binding.icon.setTransitionName(((FeedPhoto) obj).photoUrl);
        viewHolder.binding.icon.setImageBitmap(null);
        RequestBuilder<Drawable> before = Glide.with(viewHolder.binding.root.getContext()).load(((FeedPhoto) obj).highResPhotoUrl);
        RequestBuilder<Drawable> after = Glide.with(viewHolder.binding.root.getContext()).load(((FeedPhoto) obj).photoUrl).apply(new RequestOptions());
        after.listener(new PhotoLoadListener());
        // highResPhotoUrl is the main request and photoUrl the thumbnail that can show first; only
        // the thumbnail carries PhotoLoadListener, so main-load failures are not reported to it.
        before.thumbnail(after).apply(new RequestOptions()).into(viewHolder.binding.icon);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        ImageView image = ((CellViewHolder) holder).binding.icon;
        // Cancels any pending Glide request for this view and releases its resource before reuse.
        Glide.with(image).clear(image);
        image.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return this.cells.size();
    }
}
