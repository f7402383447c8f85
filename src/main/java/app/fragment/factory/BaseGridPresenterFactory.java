package app.fragment.factory;

import androidx.lifecycle.e0_2;

import app.favorites.FavoritePhotosPresenter;
import app.favourites.FavouritesFragment;
import app.registry.SubjectRegistry;
import app.di4.AppDependencies;
import app.inject.InstanceProvider;
import app.kotlin.KotlinIntrinsics;
import app.rx.DisposableBag;
import app.security.EncryptedPrefsStore;
import app.support.ArgsUtils;
import app.settings2.UserProvider;
import app.sources.SourceChangeResetter;

import java.util.ArrayList;
import java.util.Objects;

import unlock.UnlockedPhotoSource;

import viewmodel.FeedViewModelFactory;

/**
 * Builds a FeedViewModelFactory for the favourites grid. Each get() produces a new factory with
 * its own empty list, DisposableBag and e0_2, so no two calls share that state.
 */
public final class BaseGridPresenterFactory implements InstanceProvider {
    public final BillingManager fragmentModule;
    public final InstanceProvider<FavouritesFragment> fragmentProvider;
    public final InstanceProvider<SubjectRegistry> rxBusProvider;
    public final InstanceProvider<AppDependencies> firebaseSettingsUseCaseProvider;
    public final InstanceProvider<FavoritePhotosPresenter> favoritePhotosUseCaseProvider;
    public final InstanceProvider<UserProvider> userUseCaseProvider;
    public final InstanceProvider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider;
    public final InstanceProvider<EncryptedPrefsStore> sharedPreferencesHelperProvider;
    public final InstanceProvider<SourceChangeResetter> sourceChangesBroadcastUseCaseProvider;

    public BaseGridPresenterFactory(BillingManager fragmentModule, InstanceProvider<FavouritesFragment> fragmentProvider, InstanceProvider<SubjectRegistry> rxBusProvider, InstanceProvider<AppDependencies> firebaseSettingsUseCaseProvider, InstanceProvider<FavoritePhotosPresenter> favoritePhotosUseCaseProvider, InstanceProvider<UserProvider> userUseCaseProvider, InstanceProvider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider, InstanceProvider<EncryptedPrefsStore> sharedPreferencesHelperProvider, InstanceProvider<SourceChangeResetter> sourceChangesBroadcastUseCaseProvider) {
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
        // The module instance is fixed at construction, so every factory built here shares it. The
        // other dependencies are fetched from their providers on every call.
        BillingManager billingManager = this.fragmentModule;
        FavouritesFragment favouritesFragment = this.fragmentProvider.get();
        SubjectRegistry subjectRegistry = this.rxBusProvider.get();
        AppDependencies firebaseSettingsUseCase = this.firebaseSettingsUseCaseProvider.get();
        FavoritePhotosPresenter favoritePhotosUseCase = this.favoritePhotosUseCaseProvider.get();
        UserProvider userProvider = this.userUseCaseProvider.get();
        UnlockedPhotoSource unlockedPhotosUseCase = this.unlockedPhotosUseCaseProvider.get();
        EncryptedPrefsStore sharedPreferencesHelper = this.sharedPreferencesHelperProvider.get();
        SourceChangeResetter sourceChangeResetter = this.sourceChangesBroadcastUseCaseProvider.get();
        // The checks run only after every provider has been called. A provider that returns null
        // therefore fails here, and the error names the parameter.
        Objects.requireNonNull(billingManager);
        KotlinIntrinsics.checkNotNullParameter(favouritesFragment, "fragment");
        KotlinIntrinsics.checkNotNullParameter(subjectRegistry, "rxBus");
        KotlinIntrinsics.checkNotNullParameter(firebaseSettingsUseCase, "getFirebaseSettingsUseCase");
        KotlinIntrinsics.checkNotNullParameter(favoritePhotosUseCase, "getFavoritePhotosUseCase");
        KotlinIntrinsics.checkNotNullParameter(userProvider, "getUserUseCase");
        KotlinIntrinsics.checkNotNullParameter(unlockedPhotosUseCase, "getUnlockedPhotosUseCase");
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        KotlinIntrinsics.checkNotNullParameter(sourceChangeResetter, "sourceChangesBroadcastUseCase");
        // The fragment must already carry its arguments under "BaseGridFragment::args", and they
        // must be FavouritesFragment.Args, or the cast fails.
        FavouritesFragment.Args args = (FavouritesFragment.Args) ArgsUtils.getArgument(favouritesFragment.e0(), "BaseGridFragment::args");
        FeedViewModelFactory baseGridViewModelFactory = new FeedViewModelFactory(args, billingManager, favoritePhotosUseCase, new ArrayList(), subjectRegistry, new e0_2(), new DisposableBag(), userProvider, unlockedPhotosUseCase, sharedPreferencesHelper, sourceChangeResetter);
        return baseGridViewModelFactory;
    }
}
