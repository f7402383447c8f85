package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import xn.r_2;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

	public VisibilityAnimatorListener(View view, boolean visible, io.a_2<r_2> onEnd) {
		
		super();
		this.view = view;
		this.visible = visible;
		this.onEnd = onEnd;
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		// 0 is VISIBLE and 8 is GONE, so a fade-out removes the view from layout once it ends.
		view.setVisibility(visible ? 0 : 8);
		io.a_2<r_2> callback = onEnd;
		if (callback != null) {
		  callback.b();
		}
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		// The view is made visible at the start, so a fade-in is seen from its first frame.
		view.setVisibility(View.VISIBLE);
		
	}
	
	public final View view;
	public final boolean visible;
	public final io.a_2<r_2> onEnd;
	
}
