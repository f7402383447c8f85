/*
 * Zero-argument callback that shows the generic error text through the hosting MainActivity's
 * showError. The host must be a MainActivity, or the cast throws ClassCastException.
 * OpenFacebookAction passes it to openUrl as the third argument.
 */
package settings2;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.main.views.MainActivity;

import io.NullaryFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowMainErrorAction extends Lambda implements NullaryFunction {
    public final SettingsFragment fragment;

    public ShowMainErrorAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((MainActivity) this.fragment.requireActivity()).showError(R.string.generic_error_text);
        return Unit.INSTANCE;
    }
}
