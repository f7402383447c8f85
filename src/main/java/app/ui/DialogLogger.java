package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's snackbar and keyboard helpers for fragments. The int last argument marks the arguments left at their
 * defaults: bit 2 the view (the fragment's own), bit 4 the action text (none), bit 8 the action (does nothing).
 */
public final class DialogLogger {
	private DialogLogger() {
	}

	public static void show(Fragment receiver, int message, View parent, int actionText, io.a_2 action, int flags) {
		if ((flags & 2) != 0)
			parent = null;
		if ((flags & 4) != 0)
			actionText = 0;
		if ((flags & 8) != 0)
			action = NoOpSnackbarAction.instance;
		View view = parent != null ? parent : receiver.requireView();
		Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
		// Zero means no string resource, so the snackbar is shown without an action.
		if (actionText != 0) {
			snack.setAction(actionText, new ActionClickListener(action, 0));
		}
		snack.show();
	}

	/** The same snackbar with a text message and no action (the settings tab's info); bit 2 of flags: the fragment's own view. */
	public static void showInfo(Fragment receiver, String message, View parent, String actionText, io.a_2 action, int flags) {
		View view = (flags & 2) == 0 && parent != null ? parent : receiver.requireView();
		Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
	}

	public static void hideKeyboard(Fragment receiver, View view) {
		InputMethodManager manager = (InputMethodManager) receiver.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** Logs a step of a dialog at debug level (the dialog has no view to show a snackbar on); flags as in show. */
	public static void log(Fragment receiver, String message, View parent, String actionText, io.a_2 action, int flags) {
		timber.log.Timber.d(message);
	}
}
