/*
 * Builds a grid feed view-model factory on demand from a held module and eight injected providers.
 * The constructor only stores references; each get call asks every provider for one instance,
 * checks all of them for null, reads the fragment's parcelled arguments, and assembles a new
 * FeedViewModelFactory. That factory also receives a fresh empty list, MutableLiveData and
 * CompositeDisposable on each call. As a result, two calls never share those three objects, while
 * sharing of the provided dependencies depends on how each provider is scoped.
 */
package app.fragment.factory;

import androidx.lifecycle.MutableLiveData;

import app.favorites.FavoritePhotosPresenter;
import app.favourites.FavouritesFragment;
import app.registry.SubjectRegistry;
import app.di4.AppDependencies;
import javax.inject.Provider;
import app.kotlin.KotlinIntrinsics;
import io.reactivex.disposables.CompositeDisposable;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.sources.SourceChangeResetter;

import java.util.ArrayList;
import java.util.Objects;

import unlock.UnlockedPhotoSource;

import viewmodel.FeedViewModelFactory;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * FeedViewModelFactory.
 */
public final class BaseGridPresenterFactory implements Provider {
    /**
     * Held as a plain instance rather than through a provider, so the same object is seen on every
     * get.
     */
    public final BillingManager fragmentModule;
    public final Provider<FavouritesFragment> fragmentProvider;
    public final Provider<SubjectRegistry> rxBusProvider;
    public final Provider<AppDependencies> firebaseSettingsUseCaseProvider;
    public final Provider<FavoritePhotosPresenter> favoritePhotosUseCaseProvider;
    public final Provider<UserProvider> userUseCaseProvider;
    public final Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider;
    public final Provider<EncryptedPrefsStore> sharedPreferencesHelperProvider;
    public final Provider<SourceChangeResetter> sourceChangesBroadcastUseCaseProvider;

    /**
     * No provider is invoked here; dependency lookup is deferred until get runs.
     */
    public BaseGridPresenterFactory(BillingManager fragmentModule, Provider<FavouritesFragment> fragmentProvider, Provider<SubjectRegistry> rxBusProvider, Provider<AppDependencies> firebaseSettingsUseCaseProvider, Provider<FavoritePhotosPresenter> favoritePhotosUseCaseProvider, Provider<UserProvider> userUseCaseProvider, Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider, Provider<EncryptedPrefsStore> sharedPreferencesHelperProvider, Provider<SourceChangeResetter> sourceChangesBroadcastUseCaseProvider) {
        this.fragmentModule = fragmentModule;
        this.fragmentProvider = fragmentProvider;
        this.rxBusProvider = rxBusProvider;
        this.firebaseSettingsUseCaseProvider = firebaseSettingsUseCaseProvider;
        this.favoritePhotosUseCaseProvider = favoritePhotosUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.unlockedPhotosUseCaseProvider = unlockedPhotosUseCaseProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.sourceChangesBroadcastUseCaseProvider = sourceChangesBroadcastUseCaseProvider;
    }

    @Override
    public Object get() {
        BillingManager billingManager = this.fragmentModule;
        // Every provider is queried before any null check runs, so all of them are invoked even if
        // an earlier one yields null.
        FavouritesFragment favouritesFragment = this.fragmentProvider.get();
        SubjectRegistry subjectRegistry = this.rxBusProvider.get();
        AppDependencies firebaseSettingsUseCase = this.firebaseSettingsUseCaseProvider.get();
        FavoritePhotosPresenter favoritePhotosUseCase = this.favoritePhotosUseCaseProvider.get();
        UserProvider userProvider = this.userUseCaseProvider.get();
        UnlockedPhotoSource unlockedPhotosUseCase = this.unlockedPhotosUseCaseProvider.get();
        EncryptedPrefsStore sharedPreferencesHelper = this.sharedPreferencesHelperProvider.get();
        SourceChangeResetter sourceChangeResetter = this.sourceChangesBroadcastUseCaseProvider.get();
        Objects.requireNonNull(billingManager);
        KotlinIntrinsics.checkNotNullParameter(favouritesFragment, "fragment");
        KotlinIntrinsics.checkNotNullParameter(subjectRegistry, "rxBus");
        KotlinIntrinsics.checkNotNullParameter(firebaseSettingsUseCase, "getFirebaseSettingsUseCase");
        KotlinIntrinsics.checkNotNullParameter(favoritePhotosUseCase, "getFavoritePhotosUseCase");
        KotlinIntrinsics.checkNotNullParameter(userProvider, "getUserUseCase");
        KotlinIntrinsics.checkNotNullParameter(unlockedPhotosUseCase, "getUnlockedPhotosUseCase");
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        KotlinIntrinsics.checkNotNullParameter(sourceChangeResetter, "sourceChangesBroadcastUseCase");
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        // If the key is absent, getParcelable returns null and the factory receives null args, so
        // the key must match the one used when the arguments were stored.
        FavouritesFragment.Args args = (FavouritesFragment.Args) favouritesFragment.requireArguments().getParcelable("BaseGridFragment::args");
        // The list, LiveData and disposable container are created here rather than injected, so
        // each factory gets its own empty, unshared instances.
        FeedViewModelFactory baseGridViewModelFactory = new FeedViewModelFactory(args, firebaseSettingsUseCase, favoritePhotosUseCase, new ArrayList(), subjectRegistry, new MutableLiveData(), new CompositeDisposable(), userProvider, unlockedPhotosUseCase, sharedPreferencesHelper, sourceChangeResetter);
        return baseGridViewModelFactory;
    }
}
