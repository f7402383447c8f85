package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dispatch.TaskRunnable;
import jo.p_2;

import xn.r_2;

public final class ViewKt {
	

	public ViewKt() {
		
	}

	// flags marks the arguments that are left at their default values
	public static ViewPropertyAnimator animateAlpha(View view, boolean visible, long duration,
	                                                io.a_2 onEnd, int flags) {
		
		// Bit 2 gives a default duration of 200 ms.
		if ((flags & 2) != 0)
			duration = 200L;

		
		// The listener sets the final visibility when the fade ends, so visible false leaves the
		// view GONE.
		ViewPropertyAnimator animator = view.animate().alpha(visible ? 1.0F : 0.0F).setDuration(duration).setListener(new VisibilityAnimatorListener(view, visible, onEnd));
		bf.i_2.e(animator, "View.animateAlpha(\n    v\u2026\n            }\n        })");
		return animator;
		
	}

	public static void startAutoScroll(ViewPager2 pager, RecyclerView.Adapter<?> listener, long delay, int flags) {
		
		// Bit 2 gives a default first delay of 3000 ms.
		if ((flags & 2) != 0)
			delay = 3000L;

		
		// One flag object is shared by the scroll callback and the delayed task, so a touch seen
		// by one is visible to the other.
		p_2 touched = new p_2();
		PagerScrollListener callback = new PagerScrollListener(touched);
		pager.registerOnPageChangeCallback(callback);
		pager.postDelayed(new TaskRunnable(pager, callback, touched, listener), delay);
		
	}

	public static final io.reactivex.Observable<kotlin.Unit> clicks(View receiver) {
		
		bf.i_2.f(receiver, "<this>");
		bf.i_2.g(receiver, "$this$clicks");
		io.reactivex.Observable<kotlin.Unit> reqest = com.jakewharton.rxbinding2.view.RxView.clicks(receiver).map(click -> r_2.a);
		bf.i_2.f(reqest, "<this>");
		bf.i_2.f(TimeUnit.MILLISECONDS, "unit");
		Objects.requireNonNull(un.a_2.b, "scheduler is null");
		io.reactivex.Observable<kotlin.Unit> result = reqest.observeOn(zm.b_2.a());
		return result;
		
	}

	public static final int dpToPx(View receiver, float dp) {
		
		// Same conversion as the Context overload; for example 8 dp at density 2 gives 16 px.
		return kotlin.math.MathKt.roundToInt(TypedValue.applyDimension(1, dp, receiver.getResources().getDisplayMetrics()));
		
	}
	
	
}
