/*
 * Handles a click on a button of SignOutDialogFragment's dialog. It logs the user out with the
 * BUY_PREMIUM origin, opens LoginActivity with the screen type and id it was built with, and
 * finishes the host activity. The four inputs are fixed at construction and only read in onClick.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.login.views.LoginActivity;

import app.settings2.LogoutUseCase;

public final class BuyPremiumClickListener implements DialogInterface.OnClickListener {
    public final SignOutDialogFragment fragment;
    public final FragmentActivity activity;
    public final AnalyticsPreviousScreenType previousScreenType;
    public final Integer previousScreenId;

    public BuyPremiumClickListener(SignOutDialogFragment signOutDialogFragment, FragmentActivity activity, AnalyticsPreviousScreenType previousScreenType, Integer previousScreenId) {
        this.fragment = signOutDialogFragment;
        this.activity = activity;
        this.previousScreenType = previousScreenType;
        this.previousScreenId = previousScreenId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SignOutDialogFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        AnalyticsPreviousScreenType previousScreenType = this.previousScreenType;
        Integer previousScreenId = this.previousScreenId;
        bf.i_2.f(fragment, "this$0");
        bf.i_2.f(activity, "$it");
        bf.i_2.f(previousScreenType, "$previousScreenType");
        LogoutUseCase signOutUseCase = fragment.signOutUseCase;
        // signOutUseCase is a fragment field set after construction; if it is still null, this
        // branch ends in throw null, so the click fails before logout or login runs.
        if (signOutUseCase == null) {
            bf.i_2.o("signOutUseCase");
            throw null;
        }
        signOutUseCase.logout(LogoutUseCase.LogoutOrigin.BUY_PREMIUM);
        // a screen id of 0 is passed on as no screen id
        LoginActivity.starter.start(activity, new LoginActivity.Args(previousScreenType, previousScreenId != null && previousScreenId.intValue() == 0 ? null : previousScreenId), false);
        // Finishing after LoginActivity starts removes the current screen, so backing out of login
        // does not return to it.
        activity.finish();
    }
}
