package app.ui;

import android.view.ViewPropertyAnimator;

public final class ViewAnimatorKt {
	

	public ViewAnimatorKt() {
		
	}

	// flags marks the arguments that are left at their default values
	public static ViewPropertyAnimator setAnimatorListeners(ViewPropertyAnimator receiver, io.a_2 onStart, io.a_2 onEnd,
	                                                        io.a_2 onCancel, io.a_2 onRepeat, io.a_2 onPause, io.a_2 onResume, int flags) {
		
		// Bits 1 to 32 each swap one callback for its shared no-op, in parameter order from
		// onStart to onResume.
		if ((flags & 1) != 0)
			onStart = NoOpAnimStart.instance;
		if ((flags & 2) != 0)
			onEnd = NoOpAnimEnd.instance;
		if ((flags & 4) != 0)
			onCancel = NoOpAnimCancel.instance;
		if ((flags & 8) != 0)
			onRepeat = NoOpAnimRepeat.instance;
		if ((flags & 16) != 0)
			onPause = NoOpAnimPause.instance;
		if ((flags & 32) != 0)
			onResume = NoOpAnimResume.instance;

		// Each callback must be non-null here, because the listener calls every one without a
		// check.
		bf.i_2.f(onStart, "onAnimationStart");
		bf.i_2.f(onEnd, "onAnimationEnd");
		bf.i_2.f(onCancel, "onAnimationCancel");
		bf.i_2.f(onRepeat, "onAnimationRepeat");
		bf.i_2.f(onPause, "onAnimationPause");
		bf.i_2.f(onResume, "onAnimationResume");
		return receiver.setListener(new AnimatorCallbackListener(onStart, onEnd, onCancel, onRepeat, onPause, onResume));
		
	}
	
	
}
