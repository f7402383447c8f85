package app.premium.callbacks;

import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import io.NoArgFunction;

import lambdas.BaseLambda;

import results.ActivityResultWrapper;

import app.ui.SnackbarUtilsKt;

/**
 * Shows the generic error snackbar on the activity and returns the shared ActivityResultWrapper
 * instance as its result.
 */
public final class BuyPremiumErrorToast extends BaseLambda implements NoArgFunction {
    public final BuyPremiumActivity activity;

    public BuyPremiumErrorToast(BuyPremiumActivity buyPremiumActivity) {
        super(0);
        this.activity = buyPremiumActivity;
    }

    @Override // io.NoArgFunction
    public Object invoke() {
        SnackbarUtilsKt.showSnackbar(this.activity, art.splashy.splashy.R.string.generic_error_text, null, 0, null, null, 30);
        return ActivityResultWrapper.instance;
    }
}
