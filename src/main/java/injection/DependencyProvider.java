/*
 * Builds one of two view-model factories on demand, with the branch chosen by the index that the
 * constructor used fixed. Each get() call pulls fresh values from all four providers and checks
 * them. It then returns a new factory with its own new MutableLiveData and CompositeDisposable, so
 * factories from separate calls share no such state. The album branch returns a ViewModelFactory,
 * while the sources branch returns a SourcesViewModelFactory and reads the same four providers as
 * different types.
 */
package injection;

import app.user.AlbumRepository;

import androidx.lifecycle.MutableLiveData;

import bf.i_2;

import io.reactivex.disposables.CompositeDisposable;

import app.registry.SubjectRegistry;

import app.factory.ViewModelFactory;

import java.util.Objects;

import modules.SourcesModule;

import app.security.EncryptedPrefsStore;

import app.di4.AppDependencies;

import app.sources.SourceChangeResetter;
import app.sources.SourcesRepositoryHolder;

import sourcesui.SourcesViewModelFactory;

import javax.inject.Provider;

public final class DependencyProvider implements Provider {
    // Selects which module's factory get() builds.
    public final int index;
    /**
     * Holds an AlbumModule when index is 0 and a SourcesModule when index is 1; get() casts it
     * back, so each constructor must keep that pairing.
     */
    public final Object module;

    public final Provider<AppDependencies> firebaseSettingsProvider;
    public final Provider<SubjectRegistry> rxBusProvider;
    public final Provider<EncryptedPrefsStore> sharedPreferencesProvider;
    public final Provider<AlbumRepository> albumRepositoryProvider;

    /**
     * Album variant: fixes index at 0, so get() builds a ViewModelFactory.
     */
    public DependencyProvider(AlbumModule module, Provider rxBusProvider, Provider firebaseSettingsProvider, Provider sharedPreferencesProvider, Provider albumRepositoryProvider) {
        this.index = 0;
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.firebaseSettingsProvider = firebaseSettingsProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.albumRepositoryProvider = albumRepositoryProvider;
    }


    /**
     * Sources variant: fixes index at 1, so get() reads the same four provider slots as
     * repository, bus, preferences store and resetter.
     */
    public DependencyProvider(SourcesModule module, Provider rxBusProvider, Provider firebaseSettingsProvider, Provider sharedPreferencesProvider, Provider albumRepositoryProvider) {
        this.index = 1;
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.firebaseSettingsProvider = firebaseSettingsProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.albumRepositoryProvider = albumRepositoryProvider;
    }


    @Override
    public Object get() {
        int i = this.index;
        // Any index other than 0 takes the sources branch, though the constructors only ever set 0
        // or 1.
        if (i == 0) {
            AlbumModule module = (AlbumModule) this.module;
            SubjectRegistry rxBus = this.rxBusProvider.get();
            AppDependencies firebaseSettingsUseCase = this.firebaseSettingsProvider.get();
            EncryptedPrefsStore sharedPreferencesHelper = this.sharedPreferencesProvider.get();
            AlbumRepository albumRepository = this.albumRepositoryProvider.get();
            // The module is only null-checked here; no value from it goes into the factory.
            Objects.requireNonNull(module);
            i_2.f(rxBus, "rxBus");
            i_2.f(firebaseSettingsUseCase, "getFirebaseSettingsUseCase");
            i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
            i_2.f(albumRepository, "albumRepository");
            return new ViewModelFactory(rxBus, new MutableLiveData<>(), new CompositeDisposable(), sharedPreferencesHelper, firebaseSettingsUseCase, albumRepository);
        } else {
            SourcesModule module2 = (SourcesModule) this.module;
            // In this branch the slots are positional: rxBusProvider supplies the repository,
            // firebaseSettingsProvider the bus and albumRepositoryProvider the resetter, each cast
            // through Object.
            SourcesRepositoryHolder repository = (SourcesRepositoryHolder) (Object) rxBusProvider.get();
            SubjectRegistry rxBus2 = (SubjectRegistry) (Object) firebaseSettingsProvider.get();
            EncryptedPrefsStore encryptedPrefsStore = sharedPreferencesProvider.get();
            SourceChangeResetter sourcesResetterUseCase = (SourceChangeResetter) (Object) albumRepositoryProvider.get();
            Objects.requireNonNull(module2);
            i_2.f(repository, "getSourcesUseCase");
            i_2.f(rxBus2, "rxBus");
            i_2.f(encryptedPrefsStore, "sharedPreferencesHelper");
            i_2.f(sourcesResetterUseCase, "sourceChangesBroadcastUseCase");
            return new SourcesViewModelFactory(rxBus2, repository, new MutableLiveData<>(), new CompositeDisposable(), encryptedPrefsStore, sourcesResetterUseCase);
        }
    }
}
