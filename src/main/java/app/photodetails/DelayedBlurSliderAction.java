/*
 * Calling b() queues a PhotoDetailsTask of kind 1 on the cover image 400 ms later and returns
 * r_2.a at once. The task therefore runs on the UI thread after the delay, not inside b().
 */
package app.photodetails;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import io.a_2;

import jo.j_2;

import xn.r_2;

public final class DelayedBlurSliderAction extends j_2 implements a_2 {
    public final PhotoDetailsActivity activity;

    @Override
    public Object b() {
        PhotoDetailsActivity photoDetailsActivity = this.activity;
        int i = PhotoDetailsActivity.DEFAULT_INDEX;
        photoDetailsActivity.getBinding().coverImage.postDelayed(new PhotoDetailsTask(this.activity, 1), 400);
        return r_2.a;
    }

    public DelayedBlurSliderAction(PhotoDetailsActivity photoDetailsActivity) {
        super(0);
        this.activity = photoDetailsActivity;
    }
}
