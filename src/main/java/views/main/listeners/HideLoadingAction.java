/*
 * A zero-argument Kotlin function bound to one MainActivity: invoke() calls hideLoading() on it
 * and returns Unit, so the call can be handed to an Rx timer as a delayed action.
 */
package views.main.listeners;

import art.splashy.splashy.features.views.main.views.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HideLoadingAction extends Lambda implements Function0 {

    public final MainActivity activity;

    public HideLoadingAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        mainActivity.hideLoading();
        return Unit.INSTANCE;
    }
}
