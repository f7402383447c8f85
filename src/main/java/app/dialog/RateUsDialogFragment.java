/*
 * Builds the non-cancelable rate-us dialog from dialog_fragment_rate_us and records in
 * EncryptedPrefsStore, on each resume, that a rating is pending. onCreateDialog looks up five
 * required views and wraps them in a GenericBinding. Clicks on the binding's image view go to
 * RateUsDialogClickHandler kind 0 and clicks on its button to kind 1. sharedPreferencesHelper must
 * be set before onResume, or getSharedPreferencesHelper ends in throw null.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import art.splashy.splashy.R;

import app.binding.GenericBinding;
import app.security.EncryptedPrefsStore;
import app.ui.ViewKt;
import wk.q_2;

import com.airbnb.lottie.LottieAnimationView;

public final class RateUsDialogFragment extends DialogFragment {
    public static final int INITIAL_STATE = 0;
    public GenericBinding binding;
    public RateUsListener listener;
    public EncryptedPrefsStore sharedPreferencesHelper;

    public interface RateUsListener {
        void onDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the flag is set again when the dialog
        // comes back from the background.
        getSharedPreferencesHelper().setRateUsPendingRate(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_rate_us, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.action;
        // Lookups run in the order action, body, close, lottieView, title, and missingId is moved
        // before each one. Any null falls through the nested ifs to the exception below. For
        // example, if body is found but close is not, missingId holds R.id.close when the throw
        // runs.
        Button button = (Button) androidx.activity.i_2.c(inflate, R.id.action);
        if (button != null) {
            missingId = R.id.body;
            TextView textView = (TextView) androidx.activity.i_2.c(inflate, R.id.body);
            if (textView != null) {
                missingId = R.id.close;
                ImageView imageView = (ImageView) androidx.activity.i_2.c(inflate, R.id.close);
                if (imageView != null) {
                    missingId = R.id.lottieView;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.activity.i_2.c(inflate, R.id.lottieView);
                    if (lottieAnimationView != null) {
                        missingId = R.id.title;
                        TextView textView2 = (TextView) androidx.activity.i_2.c(inflate, R.id.title);
                        if (textView2 != null) {
                            this.binding = new GenericBinding((ConstraintLayout) inflate, button, textView, imageView, lottieAnimationView, textView2);
                            GenericBinding genericBinding = this.binding;
                            if (genericBinding != null) {
                                // Clicks on the image view go to handler kind 0, errors go to the
                                // log error handler, and completion goes to the shared empty
                                // action.
                                io.reactivex.Observable clicks = ViewKt.clicks((ImageView) genericBinding.duckImageView);
                                RateUsDialogClickHandler closeClickHandler = new RateUsDialogClickHandler(this, 0);
                                SourceMapper logErrorHandler = SourceMapper.LOG_ERROR_HANDLER;
                                io.reactivex.functions.Action emptyAction = fn.a_2.c;
                                clicks.subscribe(closeClickHandler, logErrorHandler, emptyAction);
                                GenericBinding genericBinding2 = this.binding;
                                if (genericBinding2 != null) {
                                    // The button uses handler kind 1 with a different error
                                    // handler but the same completion action.
                                    ViewKt.clicks((Button) genericBinding2.button).subscribe(new RateUsDialogClickHandler(this, 1), BitmapMapper.LOG_ERROR_HANDLER, emptyAction);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                    // Applying AlertDialogTheme with force true to the builder's
                                    // context theme overrides matching attributes before the
                                    // dialog is created.
                                    builder.getContext().getTheme().applyStyle(R.style.AlertDialogTheme, true);
                                    GenericBinding genericBinding3 = this.binding;
                                    if (genericBinding3 != null) {
                                        ConstraintLayout root = genericBinding3.getRoot();
                                        builder.setView(root);
                                        Dialog dialog = builder.create();
                                        // Touch-outside and cancelable are both off, so neither a
                                        // tap outside nor the back key closes the dialog; it is
                                        // left to its own click handlers.
                                        dialog.setCanceledOnTouchOutside(false);
                                        setCancelable(false);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // Color 0 has zero alpha, so the window background is
                                            // transparent and only the layout itself shows.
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
                            bf.i_2.o("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null; the resource name of missingId goes
        // into the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        bf.i_2.f(context, "context");
        q_2.b(this);
        super.onAttach(context);
    }

    public final EncryptedPrefsStore getSharedPreferencesHelper() {
        EncryptedPrefsStore encryptedPrefsStore = this.sharedPreferencesHelper;
        if (encryptedPrefsStore != null) {
            return encryptedPrefsStore;
        }
        bf.i_2.o("sharedPreferencesHelper");
        throw null;
    }
}
