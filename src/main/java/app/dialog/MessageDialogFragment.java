/*
 * Builds an alert dialog with a single OK button, taking its message from fragment arguments. The
 * text comes from the DIALOG_MESSAGE_ARGUMENT string or, when that is absent or blank, from the
 * DIALOG_MESSAGE_RES_ARGUMENT string resource. The OK button has no listener, so it only closes
 * the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlinsupport.KotlinIntrinsics;

import kotlin.text.StringsKt;

public final class MessageDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        CharSequence message = "";
        // A missing bundle and a missing key both end in an empty message, so the blank check
        // below covers both cases.
        if (arguments == null || (message = arguments.getString("DIALOG_MESSAGE_ARGUMENT")) == null) {
            message = "";
        }
        Bundle resArguments = getArguments();
        int messageRes = 0;
        if (resArguments != null) {
            // getInt returns 0 for a missing key, and the check below treats 0 as no resource.
            messageRes = resArguments.getInt("DIALOG_MESSAGE_RES_ARGUMENT");
        }
        // Without message text, fall back to the message string resource
        if (StringsKt.isBlank(message)) {
            // When both the text and the resource are missing, the dialog shows an empty message.
            if (messageRes != 0) {
                message = getString(messageRes);
                KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(stringRes)");
            }
        }
        FragmentActivity activity = getActivity();
        AlertDialog dialog = null;
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(art.splashy.splashy.R.string.OK, null);
            dialog = builder.create();
        }
        if (dialog != null) {
            return dialog;
        }
        // Reached only when the fragment is not attached to an activity.
        throw new IllegalStateException("Activity cannot be null");
    }
}
