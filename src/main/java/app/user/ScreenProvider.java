/*
 * Implements a javax.inject Provider whose get builds one of three objects, picked by the
 * constructor used: a PhotosViewModel, a TabsPagerAdapter for the main activity's tabs, or a new
 * list of the photos belonging to the source a photo details screen was opened from. The five
 * Provider fields are shared slots whose meaning depends on kind. get calls them again on every
 * call and keeps no result of its own.
 */
package app.user;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import app.network.AlbumApi;
import app.network.UnsplashApi;
import app.favorites.FavoritePhotosPresenter;
import app.favourites.FavouritesFragment;
import app.feed.FeedFragment;
import app.domain.history.HistoryPhotosPresenter;
import app.model.FavoritePhoto;
import app.pager.TabsPagerAdapter;
import app.photodetails.di.PhotoDetailsModule;
import app.settings.helpers.SplashySettingsHelper;
import kotlin.collections.CollectionsKt;
import factory.FactoryModule;
import kotlin.NoWhenBranchMatchedException;
import repository.PhotoRepository;
import io.reactivex.Notification;
import settings2.SettingsFragment;
import views.main.listeners.SourcesParentFragment;
import intrinsics.KotlinIntrinsics;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ScreenProvider implements Provider {
    // Selects which of the three dependencies this factory builds.
    public final int kind;
    /**
     * For kind 0 a Provider of the settings helper, for kind 1 a FactoryModule, for kind 2 a
     * PhotoDetailsModule.
     */
    public final Object host;

    /**
     * The generic types on these five fields fit only kind 0; kinds 1 and 2 store other providers
     * here and reach their values by casting through Object.
     */
    public final Provider<CompositeDisposable> activityProvider;
    public final Provider<FirebaseSettingsRepository> dataProvider;
    public final Provider<UnsplashApi> useCaseProvider;
    public final Provider<AlbumRepository> extraProvider;
    public final Provider<AlbumApi> settingsProvider;

    /**
     * Sets kind 1. The fields take the provider arguments by position, second to sixth, whatever
     * the parameter names say, so the second argument supplies the MainActivity and the last the
     * SettingsFragment.
     */
    public ScreenProvider(FactoryModule host, Provider settingsProvider,
            Provider extraProvider, Provider useCaseProvider,
            Provider dataProvider, Provider activityProvider) {
        this.kind = 1;
        this.host = host;
        this.activityProvider = settingsProvider;
        this.dataProvider = extraProvider;
        this.useCaseProvider = useCaseProvider;
        this.extraProvider = dataProvider;
        this.settingsProvider = activityProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                // Each dependency is fetched in field order and passed to the view model in that
                // same order, with the settings helper from host last.
                CompositeDisposable disposableBag = activityProvider.get();
                FirebaseSettingsRepository firebaseSettingsRepository = dataProvider.get();
                UnsplashApi unsplashApi = useCaseProvider.get();
                AlbumRepository albumRepository = extraProvider.get();
                AlbumApi albumApi = settingsProvider.get();
                SplashySettingsHelper splashySettingsHelper = ((Provider<SplashySettingsHelper>) host).get();


                return new PhotosViewModel(
                        disposableBag, firebaseSettingsRepository, unsplashApi, albumRepository,
                        albumApi, splashySettingsHelper);
            }
            case 1: {
                FactoryModule factoryModule = (FactoryModule) host;
                MainActivity mainActivity = (MainActivity) (Object) activityProvider.get();
                FeedFragment feedFragment = (FeedFragment) (Object) dataProvider.get();
                SourcesParentFragment sourcesParentFragment = (SourcesParentFragment) (Object) useCaseProvider.get();
                FavouritesFragment favouritesFragment = (FavouritesFragment) (Object) extraProvider.get();
                SettingsFragment settingsFragment = (SettingsFragment) (Object) settingsProvider.get();

                Objects.requireNonNull(factoryModule);
                KotlinIntrinsics.requireNotNullParameter(mainActivity, "mainActivity");
                KotlinIntrinsics.requireNotNullParameter(feedFragment, "photoFeedFragment");
                KotlinIntrinsics.requireNotNullParameter(sourcesParentFragment, "sourcesFragment");
                KotlinIntrinsics.requireNotNullParameter(favouritesFragment, "favoritesFragment");
                KotlinIntrinsics.requireNotNullParameter(settingsFragment, "settingsFragment");


                // The adapter gets the provided activity's own fragment manager and lifecycle, so
                // the tabs are tied to that activity.
                FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                KotlinIntrinsics.requireNotNullExpression(supportFragmentManager, "mainActivity.supportFragmentManager");
                Lifecycle lifecycle = mainActivity.getLifecycle();
                KotlinIntrinsics.requireNotNullExpression(lifecycle, "mainActivity.lifecycle");
                return new TabsPagerAdapter(
                        supportFragmentManager, lifecycle, feedFragment, sourcesParentFragment,
                        favouritesFragment, settingsFragment);
            }
            default: {
                PhotoDetailsModule photoDetailsModule = (PhotoDetailsModule) host;
                PhotoDetailsActivity photoDetailsActivity = (PhotoDetailsActivity) (Object) activityProvider.get();
                PhotosViewModel photosViewModel = (PhotosViewModel) (Object) dataProvider.get();
                FavoritePhotosPresenter favoritePhotosPresenter = (FavoritePhotosPresenter) (Object) useCaseProvider.get();
                PhotoRepository photoRepository = (PhotoRepository) (Object) extraProvider.get();
                HistoryPhotosPresenter historyPhotosPresenter = (HistoryPhotosPresenter) (Object) settingsProvider.get();

                Objects.requireNonNull(photoDetailsModule);
                KotlinIntrinsics.requireNotNullParameter(photoDetailsActivity, "activity");
                KotlinIntrinsics.requireNotNullParameter(photosViewModel, "sourcesRepository");
                KotlinIntrinsics.requireNotNullParameter(favoritePhotosPresenter, "getFavoritePhotosUseCase");
                KotlinIntrinsics.requireNotNullParameter(photoRepository, "getFeedPhotosUseCase");
                KotlinIntrinsics.requireNotNullParameter(historyPhotosPresenter, "getHistoryPhotosUseCase");


                // The source comes from the Args parcelable stored in the activity's launch intent
                // under "PhotoDetailsActivity::args"; without that extra, getParcelableExtra
                // returns null and reading sourceType throws a NullPointerException.
                Intent intent = photoDetailsActivity.getIntent();
                KotlinIntrinsics.requireNotNullExpression(intent, "activity.intent");
                SourceType sourceType = ((PhotoDetailsActivity.Args) intent.getParcelableExtra(
                        "PhotoDetailsActivity::args")).sourceType;
                List photos = null;
                // The source type picks which cached stream supplies the list; a null sourceType
                // throws NullPointerException from the switch itself.
                switch (sourceType) {
                    case MAIN_FEED:
                        // Notification.getValue yields the list only for an onNext notification; a
                        // null notification, or one for an error or completion, leaves photos
                        // null.
                        Notification dataMain = photoRepository.photosSubject.getValue();
                        if (dataMain != null) {
                            photos = (List) dataMain.getValue();
                        }
                        break;
                    case FAVORITES:
                        Notification dataFavorites = favoritePhotosPresenter.favoritePhotoRepository.photosSubject.getValue();
                        if (dataFavorites != null) {
                            List<FavoritePhoto> favoritePhotos = (List<FavoritePhoto>) dataFavorites.getValue();
                            if (favoritePhotos != null) {
                                // Favorites are converted to feed photos one by one, keeping their
                                // order; the initial capacity is the list's size, so 7 favorites
                                // give an ArrayList of capacity 7.
                                ArrayList list =
                                        new ArrayList(CollectionsKt.collectionSizeOrDefault(favoritePhotos, 10));
                                photos = list;
                                for (FavoritePhoto favoritePhoto : favoritePhotos) {
                                    list.add(favoritePhoto.toFeedPhoto());
                                }
                            }
                        }

                        break;
                    case HISTORY:
                        Notification dataHistory = historyPhotosPresenter.resultSubject.getValue();
                        if (dataHistory != null) {

                            photos = (List) dataHistory.getValue();
                        }
                        break;
                    // Both remote sources read the photos view model's stream, so the list is
                    // whatever that view model last held, whichever of the two was requested.
                    case SPLASHY:
                    case UNSPLASH:
                        Notification dataSplashy =
                                photosViewModel.photosSubject.getValue();
                        if (dataSplashy!= null) {
                            photos = (List) dataSplashy.getValue();
                        }
                        break;
                    default:
                        // Any enum constant not listed above throws here.
                        throw new NoWhenBranchMatchedException();

                }
                // A missing list becomes empty, and the result is always a new ArrayList copy, so
                // adding or removing items does not change the list held by the stream.
                if (photos == null) photos = new ArrayList();
                return new ArrayList<>(photos);
            }
        }
    }

    /**
     * Sets kind 0; host comes last here and must be a Provider whose get returns the settings
     * helper, since case 0 casts it to one.
     */
    public ScreenProvider(
            Provider activityProvider,
            Provider dataProvider,
            Provider useCaseProvider,
            Provider extraProvider,
            Provider settingsProvider,
            Provider host) {
        this.kind = 0;
        this.activityProvider = activityProvider;
        this.dataProvider = dataProvider;
        this.useCaseProvider = useCaseProvider;
        this.extraProvider = extraProvider;
        this.settingsProvider = settingsProvider;
        this.host = host;
    }

    /**
     * Sets kind 2: the five providers supply, in order, the details activity, the photos view
     * model, the favorites presenter, the feed repository and the history presenter.
     */
    public ScreenProvider(PhotoDetailsModule photoDetailsModule,
            Provider activityProvider, Provider dataProvider, Provider useCaseProvider,
            Provider extraProvider, Provider settingsProvider) {
        this.kind = 2;
        this.host = photoDetailsModule;
        this.activityProvider = activityProvider;
        this.dataProvider = dataProvider;
        this.useCaseProvider = useCaseProvider;
        this.extraProvider = extraProvider;
        this.settingsProvider = settingsProvider;
    }
}
