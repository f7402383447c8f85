/*
 * Builds a SettingsViewModel for a ViewModelProvider from the six dependencies given to the
 * constructor. Every create call passes the same held instances, so each model it makes shares one
 * bus, one SettingsState LiveData and one CompositeDisposable. The two-argument create hands this
 * factory, the class and the extras to t0_2.b.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.t0_2;

import app.di4.AppDependencies;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.user.AlbumRepository;

import io.reactivex.disposables.CompositeDisposable;

import settings3.SettingsViewModel;

import state.SettingsState;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final SubjectRegistry rxBus;
    public final MutableLiveData<SettingsState> uiState;
    public final CompositeDisposable disposables;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final AppDependencies appDependencies;
    public final AlbumRepository albumRepository;

    public ViewModelFactory(SubjectRegistry rxBus, MutableLiveData<SettingsState> uiState, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper,
                            AppDependencies appDependencies, AlbumRepository albumRepository) {
        this.rxBus = rxBus;
        this.uiState = uiState;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.appDependencies = appDependencies;
        this.albumRepository = albumRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check runs from the requested class toward SettingsViewModel, so SettingsViewModel
        // or any supertype passes. For example, ViewModel.class is accepted, while any other model
        // class raises IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SettingsViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // The unchecked cast holds because the check above guarantees that T is SettingsViewModel
        // or one of its supertypes.
        return (T) new SettingsViewModel(rxBus, uiState, disposables, sharedPreferencesHelper, appDependencies, albumRepository);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
