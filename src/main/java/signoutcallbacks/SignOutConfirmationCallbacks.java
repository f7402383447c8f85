package signoutcallbacks;

import androidx.lifecycle.Observer;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.sign_out_confirmation.views.SignOutConfirmationActivity;

import io.reactivex.functions.Consumer;

import signoutviewmodel.SignOutConfirmationViewModel;

/**
 * The sign-out confirmation screen's callbacks, picked by kind: 0 observes the view model's state
 * (signed out: the screen closes, sliding down), 1 is the sign-out button, 2 the cancel button and
 * 3 the toolbar's close button (both go back).
 */
public final class SignOutConfirmationCallbacks implements Observer<Object>, Consumer<Object> {
    public final SignOutConfirmationActivity activity;
    public final int kind;

    public SignOutConfirmationCallbacks(SignOutConfirmationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object click) {
        if (kind == 1) {
            activity.viewModel.signOut();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onChanged(Object state) {
        if (state == SignOutConfirmationViewModel.State.SIGNED_OUT) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom);
        }
    }
}
