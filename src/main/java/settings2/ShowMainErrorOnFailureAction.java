/*
 * Shows the generic error text through the hosting MainActivity, with the same body as
 * ShowMainErrorAction, so the host must be a MainActivity for the cast to succeed.
 * SettingsCellClickHandler passes it to openUrl for the INSTAGRAM row.
 */
package settings2;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.main.views.MainActivity;

import io.NullaryFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowMainErrorOnFailureAction extends Lambda implements NullaryFunction {
    public final SettingsFragment fragment;

    public ShowMainErrorOnFailureAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((MainActivity) this.fragment.requireActivity()).showError(R.string.generic_error_text);
        return Unit.INSTANCE;
    }
}
