package welcomeviewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;

import welcomestate.WelcomeState;

/**
 * View model of the welcome screen. start() stores tutorial step 1 (the step the welcome screen
 * resumes at, as the Zalvoro tutorial stores step 2 when done) and leads on to the tutorial.
 */
public final class WelcomeViewModel extends ViewModel {
    public final MutableLiveData<WelcomeState> state;
    public final EncryptedPrefsStore settings;

    public WelcomeViewModel(MutableLiveData<WelcomeState> state, EncryptedPrefsStore settings) {
        this.state = state;
        this.settings = settings;
    }

    public final void start() {
        JwkAndPrefsUtils.commitInt(settings.preferences, "SHOW_TUTORIAL_STEP_KEY", 1);
        state.setValue(WelcomeState.TutorialStepOne.INSTANCE);
    }
}
