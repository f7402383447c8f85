/*
 * Loads the view model's photoId into the activity's cover image with Glide. Animation is
 * disabled, and the callback runs through PhotoImageLoadListener whether the load succeeds or
 * fails.
 */
package app.photodetails;

import android.graphics.drawable.Drawable;

import app.photodetails3.PhotoDetailsViewModel;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import bf.i_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.a_2;

import jo.j_2;

import com.bumptech.glide.request.RequestOptions;

import xn.r_2;

public final class LoadPhotoImageAction extends j_2 implements a_2 {
    public final PhotoDetailsActivity activity;
    public final a_2 callback;

    @Override
    public Object b() {
        RequestManager requestManager = Glide.with(this.activity);
        PhotoDetailsActivity photoDetailsActivity = this.activity;
        int i = PhotoDetailsActivity.DEFAULT_INDEX;
        // Clearing first cancels any earlier request on the cover image, so a late result from it
        // cannot overwrite the new image.
        requestManager.clear(photoDetailsActivity.getBinding().coverImage);
        RequestManager requestManager2 = Glide.with(this.activity);
        PhotoDetailsViewModel viewModel = this.activity.viewModel;
        // A null viewModel ends in throw null after the clear, so the cover image is left empty.
        if (viewModel != null) {
            RequestBuilder<Drawable> request = requestManager2.load(viewModel.photoId);
            request.listener(new PhotoImageLoadListener(this.callback));
            request.apply(new RequestOptions().dontAnimate()).into(this.activity.getBinding().coverImage);
            return r_2.a;
        }
        i_2.o("viewModel");
        throw null;
    }

    public LoadPhotoImageAction(PhotoDetailsActivity photoDetailsActivity, a_2 callback) {
        super(0);
        this.activity = photoDetailsActivity;
        this.callback = callback;
    }
}
