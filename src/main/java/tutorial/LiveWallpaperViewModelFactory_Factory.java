/*
 * A javax.inject Provider for the live wallpaper tutorial's view model factory. Each get() asks
 * its three providers for the bus, a subscription bag and the preferences store, and pairs them
 * with a new, empty MutableLiveData. The module is only checked for null; none of its members are
 * called.
 */
package tutorial;

import androidx.lifecycle.MutableLiveData;

import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Provider;

import tutorialmodule.LiveWallpaperActivityModule;

import viewmodel2.GridViewModelFactory;

/**
 * Provides the live wallpaper tutorial's view model factory (viewmodel2.GridViewModelFactory, which
 * builds TutorialViewModel); each get() gives a new one with its own state.
 */
public final class LiveWallpaperViewModelFactory_Factory implements Provider<GridViewModelFactory> {
    public final LiveWallpaperActivityModule module;
    public final Provider<SubjectRegistry> rxBusProvider;
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<EncryptedPrefsStore> sharedPreferencesHelperProvider;

    public LiveWallpaperViewModelFactory_Factory(LiveWallpaperActivityModule module, Provider<SubjectRegistry> rxBusProvider,
            Provider<CompositeDisposable> disposablesProvider, Provider<EncryptedPrefsStore> sharedPreferencesHelperProvider) {
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.disposablesProvider = disposablesProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    }

    @Override
    public GridViewModelFactory get() {
        // A null module makes get() throw NullPointerException before any of the providers is
        // asked for a value.
        Objects.requireNonNull(module);
        // Because the MutableLiveData is new on every call, two factories from this provider never
        // share state. Whether they share the bus, the bag and the store depends on what those
        // providers return.
        return new GridViewModelFactory(new MutableLiveData<>(), rxBusProvider.get(), disposablesProvider.get(),
                sharedPreferencesHelperProvider.get());
    }
}
