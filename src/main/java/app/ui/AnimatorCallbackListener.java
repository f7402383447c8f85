package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import xn.r_2;

/**
 * Forwards each of the six Animator events to its own callback and ignores the Animator itself.
 * One object holds all six because ViewPropertyAnimator keeps a single listener.
 */
public final class AnimatorCallbackListener extends AnimatorListenerAdapter {

	public final io.a_2<r_2> onStart;
	public final io.a_2<r_2> onEnd;
	public final io.a_2<r_2> onCancel;
	public final io.a_2<r_2> onRepeat;
	public final io.a_2<r_2> onPause;
	public final io.a_2<r_2> onResume;

	public AnimatorCallbackListener(io.a_2<r_2> onStart, io.a_2<r_2> onEnd, io.a_2<r_2> onCancel, io.a_2<r_2> onRepeat,
	                                io.a_2<r_2> onPause, io.a_2<r_2> onResume) {
	
		super();
		// The fields are stored without checks; a null callback throws only when its event fires.
		this.onStart = onStart;
		this.onEnd = onEnd;
		this.onCancel = onCancel;
		this.onRepeat = onRepeat;
		this.onPause = onPause;
		this.onResume = onResume;
		
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		onCancel.b();
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		onEnd.b();
		
	}

	@Override
	public void onAnimationPause(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		onPause.b();
		
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		onRepeat.b();
		
	}

	@Override
	public void onAnimationResume(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		onResume.b();
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		
		bf.i_2.f(animation, "animation");
		onStart.b();
		
	}
	
	
}
