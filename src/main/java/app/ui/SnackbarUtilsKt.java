package app.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtilsKt {
	

	public SnackbarUtilsKt() {
		
	}

	// flags marks the arguments that are left at their default values
	public static void showSnackbar(android.app.Activity receiver, int message, View parent, int actionText,
	                                View anchorView, io.a_2 action, int flags) {
		
		// Bit 4 leaves actionText at zero, which skips the action button below.
		if ((flags & 4) != 0)
			actionText = 0;
		if ((flags & 8) != 0)
			anchorView = null;
		if ((flags & 16) != 0)
			action = NoOpSnackbarAction.instance;
		
		bf.i_2.f(receiver, "<this>");
		bf.i_2.f(action, "action");
		
		// The snackbar attaches to the activity's content view, not to the parent argument, which
		// is never read.
		View view = receiver.findViewById(android.R.id.content);
		bf.i_2.e(view, "this.findViewById(android.R.id.content)");
		Snackbar snack = Snackbar.make(view, view.getResources().getText(message), 0);
		// Zero means no string resource, so the snackbar is shown without an action.
		if (actionText != 0) {
			ActionClickListener listener = new ActionClickListener(action, 0);
			snack.setAction(snack.getContext().getText(actionText), listener);
		}
		
		snack.setAnchorView(anchorView);
		snack.show();
		
	}
	

	public static void showSnackbarWithText(android.app.Activity receiver, String message, View parent, String actionText,
	                                        View anchorView, io.a_2 action, int flags) {
		
		// An empty actionText fails the length check below, so no action button is added.
		if ((flags & 4) != 0)
			actionText = "";
		if ((flags & 16) != 0)
			action = NoOpSnackbarTextAction.instance;
		
		bf.i_2.f(actionText, "actionText");
		bf.i_2.f(action, "action");
		
		View view = receiver.findViewById(android.R.id.content);
		bf.i_2.e(view, "this.findViewById(android.R.id.content)");
		Snackbar snack = Snackbar.make(view, message, 0);
		if (actionText.length() > 0) {
			ActionClickListener listener = new ActionClickListener(action, 1);
			snack.setAction(actionText, listener);
		}
		
		// This variant never anchors the snackbar; anchorView is not read.
		snack.setAnchorView((View) null);
		snack.show();
		
	}
	

	public static void showToast(android.app.Activity receiver, int message, int duration, int flags) {
		
		// Bit 2 picks the short toast length when duration is left at its default.
		if ((flags & 2) != 0)
			duration = Toast.LENGTH_SHORT;
		
		Toast.makeText(receiver, message, duration).show();
		
	}
	

	public static final int getStringResource(android.app.Activity receiver, int resId) {
		
		return androidx.core.content.ContextCompat.getColor(receiver, resId);
		
	}
	
	
}
