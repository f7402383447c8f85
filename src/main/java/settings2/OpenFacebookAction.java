/*
 * Zero-argument callback that calls ContextUtilsKt.openUrl with a fixed page address and
 * ShowMainErrorAction as its third argument. SettingsCellClickHandler hands it to openUrl for the
 * FACEBOOK row.
 */
package settings2;

import app.ui.ContextUtilsKt;

import io.NullaryFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenFacebookAction extends Lambda implements NullaryFunction {
    public final SettingsFragment fragment;

    public OpenFacebookAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ContextUtilsKt.openUrl(this.fragment.requireContext(), "https://www.facebook.com/sample.gallery/", new ShowMainErrorAction(this.fragment));
        return Unit.INSTANCE;
    }
}
