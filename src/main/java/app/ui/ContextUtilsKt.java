package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;

import xn.r_2;

public final class ContextUtilsKt {
	

	public ContextUtilsKt() {
		
	}

	public static final int dpToPx(Context receiver, float dp) {
		
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP; for example 8 dp at density 2 gives 16 px before
		// the conversion to int.
		return kotlin.math.MathKt.roundToInt(TypedValue.applyDimension(1, dp, receiver.getResources().getDisplayMetrics()));
		
	}

	// Glide must not be started for an activity that is finishing or destroyed
	public static final void runIfAlive(Context receiver, io.a_2<r_2> action) {
		
		// Only an Activity is checked; any other context always runs the action.
		if (receiver instanceof Activity) {
			boolean todo;
			Activity activity = (Activity) receiver;
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				todo = false;
			} else {
				todo = true;
			}
			// A finishing or destroyed activity only logs and drops the action, so the caller gets
			// no callback at all.
			if (todo) {
				rr.a_2.b("Activity context provided to Glide is finishing or destroyed");
				return;
			}
		}
		action.b();
		
	}

	public static final void loadImage(Context receiver, String imageUrl, io.l_2<? super Throwable, r_2> onError,
	                                   io.l_2<? super Bitmap, r_2> onSuccess) {
		
		bf.i_2.f(imageUrl, "imageUrl");
		
		final class LoadImageAction extends jo.j_2 implements io.a_2 {
			
			@Override
			public Object b() {
				com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(receiver).asBitmap();
				request.load(imageUrl);
				GlideLoadListener listener = new GlideLoadListener(onError, onSuccess);
				request.addListener(listener);
				// Preload at the original size: the listener gets the bitmap, no view shows it.
				request.preload(-2147483648, -2147483648);
				return r_2.a;
			}
			
			public LoadImageAction() {
				super(0);
			}
		}
		
		// The request is built and started only if runIfAlive lets the action run.
		runIfAlive(receiver, new LoadImageAction());
		
	}

	public static final void openUrl(Context receiver, String url, io.a_2<r_2> onError) {
		
		bf.i_2.f(receiver, "<this>");
		bf.i_2.f(url, "url");
		bf.i_2.f(onError, "onError");

		// Any exception while building or starting the intent goes to onError instead of
		// propagating.
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			// With no app to handle the intent, it is not started and onError runs instead.
			if (intent.resolveActivity(receiver.getPackageManager()) != null) {
				receiver.startActivity(intent);
			} else {
				onError.b();
			}
		} catch (Exception e) {
			onError.b();
		}
		
	}

	// mask marks the arguments that are left at their default values
	public static void openUrl(Context receiver, String url, io.a_2 onError, int mask) {
		
		if ((mask & 2) != 0)
			onError = NoOpErrorAction.instance;
		
		openUrl(receiver, url, onError);
		
	}
	
}
