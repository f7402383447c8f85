/*
 * Shows a sign-out confirmation dialog built from fragment arguments: a message, an analytics
 * previous-screen value and a background image id. Dagger injects the fragment in onAttach, then
 * onCreateDialog reads the arguments and passes the last two to BuyPremiumClickListener, the
 * positive button's listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import art.splashy.splashy.R
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.settings2.LogoutUseCase

class SignOutDialogFragment : DialogFragment() {

    @Inject
    lateinit var signOutUseCase: LogoutUseCase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogMessage = arguments?.getString("DIALOG_MESSAGE_ARGUMENT") ?: ""
        // This argument is required: if it is absent, the cast to a non-null type throws.
        val backgroundImagePreviousScreen =
            arguments?.getSerializable(
                "LOGIN_ACTIVITY_PREVIOUS_SCREEN_KEY") as AnalyticsPreviousScreenType
        // This is nullable: it is DEFAULT_CODE when the key is missing, and null only when the
        // fragment has no arguments.
        val backgroundImageId = arguments?.getInt("BACKGROUND_IMAGE_KEY",
            DEFAULT_CODE)

        // The dialog needs an attached activity as its context, and throws without one.
        return activity?.let { act ->
            val builder = AlertDialog.Builder(act)
            // Cancel passes no listener, so it only dismisses the dialog.
            builder.setMessage(dialogMessage)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sign_out_confirmation_activity_confirm_button,
                    BuyPremiumClickListener(this, act, backgroundImagePreviousScreen, backgroundImageId))
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so signOutUseCase is set before onCreateDialog uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * This is the fallback image id when BACKGROUND_IMAGE_KEY was not supplied.
         */
        const val DEFAULT_CODE = 0
    }
}
