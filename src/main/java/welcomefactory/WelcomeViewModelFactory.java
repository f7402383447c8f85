/*
 * Creates the welcome screen's view model around the preferences store it was given. Each create
 * call makes a fresh MutableLiveData, so welcome view models share only the store, never their
 * state.
 */
package welcomefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.security.EncryptedPrefsStore;

import welcomeviewmodel.WelcomeViewModel;

/** View model factory of the welcome screen. */
public final class WelcomeViewModelFactory implements ViewModelProvider.Factory {
    public final EncryptedPrefsStore settings;

    public WelcomeViewModelFactory(EncryptedPrefsStore settings) {
        this.settings = settings;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only WelcomeViewModel or one of its supertypes, such as ViewModel, passes this check;
        // any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(WelcomeViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        return (T) new WelcomeViewModel(new MutableLiveData<>(), settings);
    }
}
