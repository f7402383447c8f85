/*
 * Zero-argument callback that, when invoked through b(), shows the generic error snackbar on the
 * given purchase activity and returns Kotlin's Unit.
 */
package app.premium.callbacks;

import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import io.a_2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.SnackbarUtilsKt;

public final class BuyPremiumErrorToastCopy extends Lambda implements a_2 {
    public final BuyPremiumActivity activity;

    public BuyPremiumErrorToastCopy(BuyPremiumActivity buyPremiumActivity) {
        // Passing 0 to the Lambda constructor sets its arity to zero arguments.
        super(0);
        this.activity = buyPremiumActivity;
    }

    @Override // io.a_2
    public Object b() {
        SnackbarUtilsKt.showSnackbar(this.activity, art.splashy.splashy.R.string.generic_error_text, null, 0, null, null, 30);
        return Unit.INSTANCE;
    }
}
