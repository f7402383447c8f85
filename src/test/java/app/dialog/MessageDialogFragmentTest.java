/*
 * Shows MessageDialogFragment with the given arguments on a fresh activity and reads the text of
 * the platform message view. When both are set, a string message wins over a message resource; the
 * resource is used when it is the only one set.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import art.splashy.splashy.R;

/** The plain message dialog shows the message it is given, or else the message resource it is given. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragmentTest {

    private static String shownMessage(Bundle arguments) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "message");
        // Runs the pending show transaction, so getDialog returns the created AlertDialog.
        ShadowLooper.idleMainLooper();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        return ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheTextOrElseTheTextResource() {
        Bundle text = new Bundle();
        text.putString("DIALOG_MESSAGE_ARGUMENT", "Payment failed");
        // The resource is set as well, so the assertion shows the string takes precedence.
        text.putInt("DIALOG_MESSAGE_RES_ARGUMENT", R.string.OK);
        assertEquals("Payment failed", shownMessage(text));

        Bundle resource = new Bundle();
        resource.putInt("DIALOG_MESSAGE_RES_ARGUMENT", R.string.OK);
        // R.string.OK resolves through the app's default resources, which Robolectric loads.
        assertEquals("OK", shownMessage(resource));
    }
}
