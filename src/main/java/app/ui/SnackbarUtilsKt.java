package app.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtilsKt {
	

	public SnackbarUtilsKt() {
		
	}

	// flags marks the arguments that are left at their default values
	public static void showSnackbar(f.e_2 receiver, int message, View parent, int actionText,
	                                View anchorView, io.a_2 action, int flags) {
		
		// Bit 4 leaves actionText at zero, which skips the action button below.
		if ((flags & 4) != 0)
			actionText = 0;
		if ((flags & 8) != 0)
			anchorView = null;
		if ((flags & 16) != 0)
			action = NoOpSnackbarAction.instance;
		else
			action = null;
		
		bf.i_2.f(receiver, "<this>");
		bf.i_2.f(action, "action");
		
		// The snackbar attaches to the activity's content view, not to the parent argument, which
		// is never read.
		View view = receiver.findViewById(android.R.id.content);
		bf.i_2.e(view, "this.findViewById(android.R.id.content)");
		Snackbar snack = Snackbar.n(view, view.getResources().getText(message), 0);
		// Zero means no string resource, so the snackbar is shown without an action.
		if (actionText != 0) {
			ActionClickListener listener = new ActionClickListener(action, 0);
			snack.o(snack.b.getText(actionText), listener);
		}
		
		snack.h(anchorView);
		snack.p();
		
	}
	

	public static void showSnackbarWithText(f.e_2 receiver, String message, View parent, String actionText,
	                                        View anchorView, io.a_2 action, int flags) {
		
		// An empty actionText fails the length check below, so no action button is added.
		if ((flags & 4) != 0)
			actionText = "";
		else
			actionText = null;
		if ((flags & 16) != 0)
			action = NoOpSnackbarTextAction.instance;
		else
			action = null;
		
		bf.i_2.f(actionText, "actionText");
		bf.i_2.f(action, "action");
		
		View view = receiver.findViewById(android.R.id.content);
		bf.i_2.e(view, "this.findViewById(android.R.id.content)");
		Snackbar snack = Snackbar.n(view, message, 0);
		if (actionText.length() > 0) {
			ActionClickListener listener = new ActionClickListener(action, 1);
			snack.o(actionText, listener);
		}
		
		// This variant never anchors the snackbar; anchorView is not read.
		snack.h(null);
		snack.p();
		
	}
	

	public static void showToast(f.e_2 receiver, int message, int duration, int flags) {
		
		// Bit 2 picks the short toast length when duration is left at its default.
		if ((flags & 2) != 0)
			duration = Toast.LENGTH_SHORT;
		
		Toast.makeText(receiver, message, duration).show();
		
	}
	

	public static final int getStringResource(f.e_2 receiver, int resId) {
		
		return b1.a_2.d_2.a(receiver, resId);
		
	}
	
	
}
