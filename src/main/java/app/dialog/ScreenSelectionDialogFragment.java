/*
 * Shows a non-cancelable dialog from dialog_fragment_screen_selection that asks where to apply a
 * wallpaper and reports the choice through ScreenSelectionListener. Clicks on the homeScreen
 * button go to WallpaperApplyConsumer kind 0, and clicks on the binding's negativeButton go to
 * kind 1. The consumer calls the listener, if one is set, and then dismisses this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.ZalvoroScreenType;

import app.binding.ButtonPairBinding;
import support2.ErrorCallback;
import support2.FailureCallback;
import app.ui.ViewKt;
import wk.q_2;

public final class ScreenSelectionDialogFragment extends DialogFragment {
    public static final int INITIAL_SCREEN = 0;
    public ButtonPairBinding binding;
    public ScreenSelectionListener listener;

    public interface ScreenSelectionListener {
        void onScreensSelected(ZalvoroScreenType... zalvoroScreenTypeArr);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_screen_selection, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.header;
        // Lookups run in the order header, homeLockScreen, homeScreen, and missingId is advanced
        // before each one. So if homeLockScreen is absent, the message names R.id.homeLockScreen.
        TextView textView = (TextView) androidx.activity.i_2.c(inflate, R.id.header);
        if (textView != null) {
            missingId = R.id.homeLockScreen;
            Button button = (Button) androidx.activity.i_2.c(inflate, R.id.homeLockScreen);
            if (button != null) {
                missingId = R.id.homeScreen;
                Button button2 = (Button) androidx.activity.i_2.c(inflate, R.id.homeScreen);
                if (button2 != null) {
                    this.binding = new ButtonPairBinding((ConstraintLayout) inflate, textView, button, button2);
                    // button2 is the view found under R.id.homeScreen. Its clicks drive kind 0,
                    // which passes only HOME_SCREEN to the listener.
                    io.reactivex.Observable clicks = ViewKt.clicks(button2);
                    WallpaperApplyConsumer homeScreenConsumer = new WallpaperApplyConsumer(this, 0);
                    ErrorCallback errorCallback = ErrorCallback.INSTANCE;
                    io.reactivex.functions.Action emptyAction = fn.a_2.c;
                    clicks.subscribe(homeScreenConsumer, errorCallback, emptyAction);
                    ButtonPairBinding buttonPairBinding2 = this.binding;
                    if (buttonPairBinding2 != null) {
                        // negativeButton is read from the binding rather than from a local. Its
                        // clicks drive kind 1, which passes HOME_SCREEN and LOCK_SCREEN, and its
                        // errors go to FailureCallback rather than ErrorCallback.
                        ViewKt.clicks(buttonPairBinding2.negativeButton).subscribe(new WallpaperApplyConsumer(this, 1), FailureCallback.INSTANCE, emptyAction);
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                        builder.getContext().getTheme().applyStyle(R.style.AlertDialogTheme, true);
                        ButtonPairBinding buttonPairBinding3 = this.binding;
                        if (buttonPairBinding3 != null) {
                            ConstraintLayout root;
                            // Both branches take root, so the binding's kind does not change which
                            // view is set on the builder.
                            switch (buttonPairBinding3.kind) {
                                case 0:
                                    root = buttonPairBinding3.root;
                                    break;
                                default:
                                    root = buttonPairBinding3.root;
                                    break;
                            }
                            builder.setView(root);
                            Dialog dialog = builder.create();
                            // Tapping outside and pressing the back key are both disabled, which
                            // leaves the two buttons as the user's way out of the dialog.
                            dialog.setCanceledOnTouchOutside(false);
                            setCancelable(false);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A ColorDrawable of color 0 has zero alpha, so the window draws
                                // no background of its own behind the layout.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            return dialog;
                        }
                        bf.i_2.o("binding");
                        throw null;
                    }
                    bf.i_2.o("binding");
                    throw null;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        bf.i_2.f(context, "context");
        q_2.b(this);
        super.onAttach(context);
    }
}
