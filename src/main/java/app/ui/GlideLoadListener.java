package app.ui;

import android.graphics.Bitmap;

import xn.r_2;

public final class GlideLoadListener implements com.bumptech.glide.request.RequestListener<Object> {

	public GlideLoadListener(io.l_2<? super Throwable, r_2> onError, io.l_2<? super Bitmap, r_2> onSuccess) {
		
		// The wildcard types are narrowed by unchecked casts so the fields can be called directly.
		this.onError = (io.l_2<Throwable, r_2>) onError;
		this.onSuccess = (io.l_2<Bitmap, r_2>) onSuccess;
		
	}

	@Override
	public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
		
		onError.l(e);
		// Both callbacks return false after reporting the outcome.
		return false;
		
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource,
	                                       boolean isFirstResource) {
		
		// The resource is cast to Bitmap, so any other resource type throws here.
		onSuccess.l((Bitmap) resource);
		return false;
		
	}

	public final io.l_2<Bitmap, r_2> onSuccess;
	public final io.l_2<Throwable, r_2> onError;
	
	
}
