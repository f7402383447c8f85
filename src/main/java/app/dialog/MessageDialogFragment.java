package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.t_2;

import kotlinsupport.KotlinIntrinsics;

import text.TextChecks;

public final class MessageDialogFragment extends n_2 {
    @Override
    public Dialog o0(Bundle bundle) {
        Bundle arguments = this.y;
        CharSequence message = "";
        if (arguments == null || (message = arguments.getString("DIALOG_MESSAGE_ARGUMENT")) == null) {
            message = "";
        }
        Bundle resArguments = this.y;
        int messageRes = 0;
        if (resArguments != null) {
            messageRes = resArguments.getInt("DIALOG_MESSAGE_RES_ARGUMENT");
        }
        // Without message text, fall back to the message string resource
        if (TextChecks.isBlank(message) && message.length() <= 0) {
            if (messageRes != 0) {
                message = this.v(messageRes);
                KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(stringRes)");
            }
        }
        t_2 activity = this.j();
        b_2 dialog = null;
        if (activity != null) {
            b_2.a_2 builder = new b_2.a_2(activity);
            builder.a.f = message;
            // The OK button has no listener of its own.
            builder.c(art.splashy.splashy.R.string.OK, null);
            dialog = builder.a();
        }
        if (dialog != null) {
            return dialog;
        }
        // Reached only when there is no activity, since the dialog can't be built without one.
        throw new IllegalStateException("Activity cannot be null");
    }
}
