package app.premium.callbacks;

import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import io.NoArgFunction;

import lambdas.BaseLambda;

import results.ActivityResultWrapper;

import app.ui.SnackbarUtilsKt;

/**
 * Same behaviour as BuyPremiumErrorToast. The two are separate classes, so an edit to one does not
 * reach the other.
 */
public final class BuyPremiumErrorToastCopy extends BaseLambda implements NoArgFunction {
    public final BuyPremiumActivity activity;

    public BuyPremiumErrorToastCopy(BuyPremiumActivity buyPremiumActivity) {
        super(0);
        this.activity = buyPremiumActivity;
    }

    @Override // io.NoArgFunction
    public Object invoke() {
        SnackbarUtilsKt.showSnackbar(this.activity, art.splashy.splashy.R.string.generic_error_text, null, 0, null, null, 30);
        return ActivityResultWrapper.instance;
    }
}
