/*
 * Builds one PhotoDetailsViewModel per get() call from fifteen stored providers and a module.
 * get() resolves every dependency, passes each to i_2.f with a label, and reads the launch
 * arguments from the activity's intent. The source type in those arguments picks which photo
 * source feeds the view model. The chosen source, the resolved collaborators and a fresh
 * MutableLiveData and CompositeDisposable then go to the view model's constructor.
 */
package app.photodetails.di;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import bf.i_2;

import app.favorites.FavoritePhotosPresenter;

import app.domain.history.HistoryPhotosPresenter;

import app.di4.AppDependencies;

import app.feed.source.SourcesPresenter;

import favorites.FavoritePhotoHolder;

import app.model.FeedPhoto;

import app.registry.SubjectRegistry;

import app.settings2.UserProvider;

import app.security.EncryptedPrefsStore;

import unlock.PhotoFeedDependencies;

import unlock.UnlockedPhotoSource;

import app.wallpaper4.WallpaperController;

import repository.PhotoRepository;

import io.reactivex.disposables.CompositeDisposable;

import app.photos.contract.CellRepository;

import albums.AlbumsRepositoryHolder;

import app.photodetails3.PhotoDetailsViewModel;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Objects;

public final class PhotoDetailsViewModelProvider implements Provider {
    /**
     * get() only checks this for null, so a null module makes every get() throw
     * NullPointerException.
     */
    public final PhotoDetailsModule factory;
    public final Provider<PhotoDetailsActivity> activityProvider;
    public final Provider<ArrayList<FeedPhoto>> feedPhotoListProvider;
    public final Provider<SubjectRegistry> rxBusProvider;
    public final Provider<PhotoRepository> feedPhotosUseCaseProvider;
    public final Provider<FavoritePhotosPresenter> favoritePhotosUseCaseProvider;
    public final Provider<FavoritePhotoHolder> updateFavoritesUseCaseProvider;
    /**
     * This supplies AppDependencies, which is passed on as the view model's settings dependency.
     */
    public final Provider<AppDependencies> firebaseSettingsUseCaseProvider;
    public final Provider<WallpaperController> setWallpaperUseCaseProvider;
    public final Provider<HistoryPhotosPresenter> historyPhotosUseCaseProvider;
    public final Provider<SourcesPresenter> sourcesPreviewUseCaseProvider;
    public final Provider<UserProvider> userUseCaseProvider;
    public final Provider<EncryptedPrefsStore> sharedPreferencesProvider;
    public final Provider<PhotoFeedDependencies> unlockPremiumUseCaseProvider;
    public final Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider;
    public final Provider<AlbumsRepositoryHolder> albumsUseCaseProvider;

    @Override
    public Object get() {
        // Every provider is called once per get(), in field order, before any check runs. Whether
        // the instances are new or shared depends on how each provider is scoped.
        PhotoDetailsModule module = this.factory;
        // The activity is used only to read its intent.
        Activity activity = (Activity)((PhotoDetailsActivity)this.activityProvider.get());
        ArrayList<FeedPhoto> list = this.feedPhotoListProvider.get();
        SubjectRegistry rxBus = (SubjectRegistry)this.rxBusProvider.get();
        // This is the default feed source, and it is replaced below unless the source type is
        // MAIN_FEED.
        CellRepository getFeedPhotosUseCase = (CellRepository)((PhotoRepository)this.feedPhotosUseCaseProvider.get());
        FavoritePhotosPresenter getFavoritePhotosUseCase = (FavoritePhotosPresenter)this.favoritePhotosUseCaseProvider.get();

        FavoritePhotoHolder updateFavoritesUseCase = (FavoritePhotoHolder)this.updateFavoritesUseCaseProvider.get();
        AppDependencies firebaseSettingsUseCase = (AppDependencies)this.firebaseSettingsUseCaseProvider.get();
        WallpaperController setWallpaperManuallyUseCase = (WallpaperController)this.setWallpaperUseCaseProvider.get();
        HistoryPhotosPresenter getHistoryPhotosUseCase = (HistoryPhotosPresenter)this.historyPhotosUseCaseProvider.get();
        SourcesPresenter getSourcesPreviewUseCase = (SourcesPresenter)this.sourcesPreviewUseCaseProvider.get();
        UserProvider getUserUseCase = (UserProvider)this.userUseCaseProvider.get();
        EncryptedPrefsStore sharedPreferencesHelper = (EncryptedPrefsStore)this.sharedPreferencesProvider.get();
        PhotoFeedDependencies unlockPremiumUseCase = (PhotoFeedDependencies)this.unlockPremiumUseCaseProvider.get();
        UnlockedPhotoSource getUnlockedPhotosUseCase = (UnlockedPhotoSource)this.unlockedPhotosUseCaseProvider.get();
        AlbumsRepositoryHolder getAlbumsUseCase = (AlbumsRepositoryHolder)this.albumsUseCaseProvider.get();
        Objects.requireNonNull(module);
        // Each resolved value except the module is passed to i_2.f with a label. If any check
        // throws, construction stops before the intent is read.
        i_2.f(activity, "activity");
        i_2.f(list, "feedPhotoList");
        i_2.f(rxBus, "rxBus");
        i_2.f(getFeedPhotosUseCase, "getFeedPhotosUseCase");
        i_2.f(getFavoritePhotosUseCase, "getFavoritePhotosUseCase");
        i_2.f(updateFavoritesUseCase, "updateFavoritesUseCase");
        i_2.f(firebaseSettingsUseCase, "getFirebaseSettingsUseCase");
        i_2.f(setWallpaperManuallyUseCase, "setWallpaperManuallyUseCase");
        i_2.f(getHistoryPhotosUseCase, "getHistoryPhotosUseCase");
        i_2.f(getSourcesPreviewUseCase, "getSourcesPreviewUseCase");
        i_2.f(getUserUseCase, "getUserUseCase");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        i_2.f(unlockPremiumUseCase, "unlockPremiumPhotoUseCase");
        i_2.f(getUnlockedPhotosUseCase, "getUnlockedPhotosUseCase");
        i_2.f(getAlbumsUseCase, "getAlbumsUseCase");
        // The activity must have been started with an intent whose extra under the key
        // PhotoDetailsActivity::args holds the Args parcel.
        Intent intent = activity.getIntent();
        i_2.e(intent, "activity.intent");
        // If the extra is absent, getParcelableExtra returns null and reading sourceType below
        // throws NullPointerException.
        PhotoDetailsActivity.Args args = ((PhotoDetailsActivity.Args)intent.getParcelableExtra("PhotoDetailsActivity::args"));
        // Picks the feed source: FAVORITES swaps in the favorites presenter and HISTORY the
        // history presenter. MAIN_FEED keeps the PhotoRepository, and any other type uses the
        // sources preview presenter. For example, Args with sourceType HISTORY make the view model
        // read its feed from HistoryPhotosPresenter.
        switch(args.sourceType) {
            case FAVORITES:
                // The favorites presenter now fills two constructor slots, as the feed source and
                // as the favorites dependency.
                getFeedPhotosUseCase = (CellRepository)getFavoritePhotosUseCase;
                break;
            case HISTORY:
                getFeedPhotosUseCase = (CellRepository)getHistoryPhotosUseCase;
                break;
            case MAIN_FEED:
                break;
            default:
                // Covers every source type other than the three named cases.
                CellRepository getMainFeedPhotosUseCase = (SourcesPresenter)getSourcesPreviewUseCase;
                getFeedPhotosUseCase = getMainFeedPhotosUseCase;
        }

        // A new MutableLiveData and CompositeDisposable are made on each call, so no two view
        // models share UI state or subscriptions. The photo list comes straight from its provider.
        return (Object)(new PhotoDetailsViewModel(args, firebaseSettingsUseCase, rxBus, new MutableLiveData<>(), new CompositeDisposable(), list, updateFavoritesUseCase, getFavoritePhotosUseCase, setWallpaperManuallyUseCase, getFeedPhotosUseCase, getUserUseCase, sharedPreferencesHelper, unlockPremiumUseCase, getUnlockedPhotosUseCase, getAlbumsUseCase));
    }

    /**
     * Only stores the providers; none of them is called until get().
     */
    public PhotoDetailsViewModelProvider(
            PhotoDetailsModule module,
            Provider<PhotoDetailsActivity> activityProvider,
            Provider<ArrayList<FeedPhoto>> feedPhotoListProvider,
            Provider<SubjectRegistry> rxBusProvider,
            Provider<PhotoRepository> feedPhotosUseCaseProvider,
            Provider<FavoritePhotosPresenter> favoritePhotosUseCaseProvider,
            Provider<FavoritePhotoHolder> updateFavoritesUseCaseProvider,
            Provider<AppDependencies> firebaseSettingsUseCaseProvider,
            Provider<WallpaperController> setWallpaperUseCaseProvider,
            Provider<HistoryPhotosPresenter> historyPhotosUseCaseProvider,
            Provider<SourcesPresenter> sourcesPreviewUseCaseProvider,
            Provider<UserProvider> userUseCaseProvider,
            Provider<EncryptedPrefsStore> sharedPreferencesProvider,
            Provider<PhotoFeedDependencies> unlockPremiumUseCaseProvider,
            Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider,
            Provider<AlbumsRepositoryHolder> albumsUseCaseProvider) {
        this.factory = module;
        this.activityProvider = activityProvider;
        this.feedPhotoListProvider = feedPhotoListProvider;
        this.rxBusProvider = rxBusProvider;
        this.feedPhotosUseCaseProvider = feedPhotosUseCaseProvider;
        this.favoritePhotosUseCaseProvider = favoritePhotosUseCaseProvider;
        this.updateFavoritesUseCaseProvider = updateFavoritesUseCaseProvider;
        this.firebaseSettingsUseCaseProvider = firebaseSettingsUseCaseProvider;
        this.setWallpaperUseCaseProvider = setWallpaperUseCaseProvider;
        this.historyPhotosUseCaseProvider = historyPhotosUseCaseProvider;
        this.sourcesPreviewUseCaseProvider = sourcesPreviewUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.unlockPremiumUseCaseProvider = unlockPremiumUseCaseProvider;
        this.unlockedPhotosUseCaseProvider = unlockedPhotosUseCaseProvider;
        this.albumsUseCaseProvider = albumsUseCaseProvider;
    }
}
