/*
 * Holds the views of the settings info cell. The root layout and the four child views are fixed at
 * construction, and getRoot returns the root.
 */
package app.settingsinfo;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of cell_settings_info. */
public final class SettingsInfoBinding {
    public final ConstraintLayout root;
    public final Button fireflyButton;
    public final TextView privacyPolicyTextView;
    public final TextView termsAndConditionsTextView;
    public final TextView versionTextView;

    public SettingsInfoBinding(ConstraintLayout root, Button fireflyButton, TextView privacyPolicyTextView, TextView termsAndConditionsTextView, TextView versionTextView) {
        this.root = root;
        this.fireflyButton = fireflyButton;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
        this.versionTextView = versionTextView;
    }

    /**
     * Returns the root object passed to the constructor. The other views are read straight from
     * their public final fields.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
