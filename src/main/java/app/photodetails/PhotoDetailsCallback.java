/*
 * Handles the events of a photo details screen: one class serves as LiveData observer, Rx
 * consumer, Rx mapping function and activity-result callback, and callbackId picks which reaction
 * an instance runs. Every branch works on the shared PhotoDetailsActivity and, through it, on its
 * PhotoDetailsViewModel, whose state and eventSource values come back here through onChanged.
 * Setting a wallpaper can span three branches. The set click in accept may cache a BlurRequest in
 * the static SharedStateHolder.cache and post the idle state. onChanged then starts the live
 * wallpaper launcher, and onActivityResult reads or clears that cache. viewModel.isBusy is set on
 * that same click for the main feed and is read and cleared when an updated photo list arrives in
 * onChanged.
 */
package app.photodetails;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.j_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import art.splashy.splashy.data.models.cells.ZalvoroScreenType;
import art.splashy.splashy.data.models.firebase.SourceInSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.data.models.helper.UserStatus;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import app.photodetails2.PhotoDetailsAdapter;
import albums.AlbumsRepositoryHolder;
import app.binding.GalleryBinding;
import app.callback.MultiCallback;
import app.callbacks.CallbackDispatcher;
import app.dialog.PromotePremiumDialogFragment;
import app.dialog.ScreenSelectionDialogFragment;
import app.wallpaper3.PhotoPositionEvent;
import favorites.FavoritePhotoHolder;
import app.firestore.SendEventTask;
import app.images.BitmapBlur;
import app.model.Album;
import app.model.FeedPhoto;
import app.photos.state.PhotosViewState;
import app.security.EncryptedPrefsStore;
import app.review.PreferencesHolder;
import app.support2.ApiCallback;
import app.support2.ReportCallback;
import app.support2.ResultCallback;
import app.support.ColorTokenHelper;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.ui.LifecycleUtilsKt;
import app.ui.SnackbarUtilsKt;
import app.ui.ViewKt;
import app.user.FavoriteCallable;
import app.user.FavoritesRepository;
import app.photodetails3.PhotoDetailsViewModel;
import app.wallpaper4.SharedStateHolder;
import app.wallpaper4.WallpaperController;
import app.wallpaper.state.BlurRequest;
import app.wallpaper.state.WallpaperFlags;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import com.jakewharton.rxbinding2.widget.SeekBarChangeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import bf.Intrinsics;

import kotlin.Unit;

/**
 * Shared listener for the photo details screen; {@code callbackId} selects which reaction runs.
 */
public final class PhotoDetailsCallback implements Observer, io.reactivex.functions.Consumer, ActivityResultCallback<kotlin.Pair<Integer, LiveWallpaperContract.WallpaperSource>>, io.reactivex.functions.Function {
    /**
     * Chooses the branch. accept handles 2 to 11, and every other value falls to the cover-image
     * branch. onChanged uses 0 for PhotosViewState values and any other value for view-model
     * events. apply and onActivityResult ignore it. The id must match the role the instance is
     * registered for, because each branch casts its argument to the type it expects.
     */
    public final int callbackId;
    /**
     * Screen that every branch reads and updates. Each use of its viewModel is preceded by a null
     * check followed by throw null, so no branch goes on with a null view model.
     */
    public final PhotoDetailsActivity activity;

    @Override
    public void accept(Object obj) {
        int id = this.callbackId;
        // These two locals are used only by the blur toggle in case 8. sliderVisible starts true
        // and is cleared when the slider is not on screen, and visible holds View.VISIBLE (0) for
        // the pager.
        boolean sliderVisible = true;
        int visible = 0;
        switch (id) {
            // Runs on each page change. It publishes the new position, makes the photo at that
            // index current in the view model and the top bar, and works out the subtitle. It then
            // reloads the bitmap if the activity is initialized and refreshes the action buttons.
            case 2:
                {
                    // Page changed in the photos pager
                    PhotoDetailsActivity activity = this.activity;
                    Integer position = (Integer) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    PhotoDetailsViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.o("viewModel");
                        throw null;
                    }
                    Intrinsics.e(position, "position");
                    int intValue = position;
                    // The position event goes out on the view model's rxBus before the cell is
                    // read, so listeners get it even if the lookup below fails.
                    viewModel.rxBus.sendValue(new PhotoPositionEvent(intValue), PhotoPositionEvent.class);
                    // The adapter's cell list is indexed directly, so the position must lie inside
                    // it, and the cell is cast to FeedPhoto.
                    Object cell = activity.getPhotoDetailsAdapter().cells.get(position);
                    Intrinsics.e(cell, "photoDetailsAdapter.cells[position]");
                    FeedPhoto photo = (FeedPhoto) cell;
                    PhotoDetailsViewModel viewModel2 = activity.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.o("viewModel");
                        throw null;
                    }
                    String photoUrl = photo.photoUrl;
                    Intrinsics.f(photoUrl, "<set-?>");
                    // The view model keys its current photo by photoUrl, not by photoIdFromSource.
                    viewModel2.photoId = photoUrl;
                    activity.setFavoriteIcon(photo.isFavourite);
                    ((TextView) activity.getBinding().topBar.photographerTextView).setText(photo.userName);
                    PhotoDetailsViewModel viewModel3 = activity.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.o("viewModel");
                        throw null;
                    }
                    int source = photo.source;
                    int splashyId = SourceType.SPLASHY.getId();
                    // Subtitle falls back to the empty string when no album or source matches or
                    // its name is null. In the two synchronous branches it is posted as
                    // PhotoSubtitleUpdatedState, which onChanged places in the top bar.
                    String subtitle = "";
                    if (source == splashyId) {
                        // Cached albums are searched for the photo's albumId. With albumId 7 and a
                        // cached album 7 whose name is set, that name becomes the subtitle; with
                        // no album 7 the subtitle stays empty.
                        Iterable albums = viewModel3.albums;
                        if (albums != null) {
                            MutableLiveData<PhotosViewState> state = viewModel3.state;
                            Iterator iterator = albums.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((Album) found).albumId != photo.albumId);
                            Album album = (Album) found;
                            if (album != null) {
                                String name = album.name;
                                if (name != null) {
                                    subtitle = name;
                                }
                            }
                            state.setValue(new PhotosViewState.PhotoSubtitleUpdatedState(subtitle));
                        } else {
                            // Albums not loaded yet: load them, then resolve the subtitle
                            AlbumsRepositoryHolder albumsUseCase = viewModel3.albumsUseCase;
                            // With no cached albums, the subtitle is resolved asynchronously. A
                            // starting Single is observed on the io scheduler, mapped through
                            // CallbackDispatcher over the album DAO, and handed together with the
                            // photo to MultiCallback, with ReportCallback.FOUR taking errors.
                            Objects.requireNonNull(albumsUseCase);
                            Single single = Single.just("");
                            Scheduler io = un.a_2.c;
                            Intrinsics.e(io, "io()");
                            Single onIo = single.observeOn(io);
                            CallbackDispatcher mapper = new CallbackDispatcher(albumsUseCase.albumsRepository.albumDao);
                            Single mapped = onIo.map(mapper).observeOn(zm.b_2.a());
                            MultiCallback onSuccess = new MultiCallback(viewModel3, photo);
                            ReportCallback onError = ReportCallback.FOUR;
                            mapped.subscribe(onSuccess, onError);
                        }
                    } else {
                        // Photos from other sources take the title of the SourceInSettings whose
                        // id equals photo.source in the cached remote settings. When the settings
                        // or their source list are not loaded, the subtitle is empty and nothing
                        // is fetched.
                        MutableLiveData<PhotosViewState> state = viewModel3.state;
                        int sourceId = photo.source;
                        SplashySettings settings = viewModel3.firebaseSettings.firebaseSettings.cachedSettings;
                        Iterable sources;
                        SourceInSettings sourceSettings;
                        if (settings != null && (sources = settings.getSources()) != null) {
                            Iterator iterator = sources.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((SourceInSettings) found).getId() != sourceId);
                            sourceSettings = (SourceInSettings) found;
                        } else {
                            sourceSettings = null;
                        }
                        if (sourceSettings != null) {
                            String title = sourceSettings.getTitle();
                            if (title != null) {
                                subtitle = title;
                            }
                        }
                        state.setValue(new PhotosViewState.PhotoSubtitleUpdatedState(subtitle));
                    }
                    // Page events that arrive before initialized is set skip the bitmap reload,
                    // but the action buttons are updated in both cases.
                    if (activity.initialized) {
                        LifecycleUtilsKt.launchInLifecycle(activity, new ReloadBitmapCoroutine(activity, null));
                    }
                    activity.updateActionButtons(photo);
                    return;
                }
            case 3:
                {
                    PhotoDetailsActivity activity = this.activity;
                    // Error sink: the throwable is handed on for reporting and the user sees the
                    // generic error snackbar. Nothing else on the screen changes.
                    Throwable error = (Throwable) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    Intrinsics.e(error, "it");
                    rr.a_2.c(error);
                    SnackbarUtilsKt.showSnackbar(activity, art.splashy.splashy.R.string.generic_error_text, null, 0, null, null, 30);
                    return;
                }
            case 4:
                {
                    // Set as wallpaper clicked
                    PhotoDetailsActivity activity = this.activity;
                    // Nothing happens without a current photo. Otherwise the set-background event
                    // is logged under the imageId, sourceUrl, listType and blurValue keys before
                    // any wallpaper work begins.
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    FeedPhoto photo = activity.getCurrentPhoto();
                    if (photo != null) {
                        // This call, and setWallpaperLoading(true) on PhotosEmptyState in
                        // onChanged, are the two ends of a set operation.
                        activity.setWallpaperLoading(false);
                        PhotoDetailsViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.o("viewModel");
                            throw null;
                        }
                        // Blur progress -1 stands for the default blur, as the choice between
                        // DefaultBlur and OverrideBlur below shows.
                        int blurProgress = activity.getCurrentBlurProgress();
                        boolean autoUpdating = viewModel.sharedPreferences.isAutoUpdatingWallpapers();
                        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
                        String analyticsName = viewModel.sourceType.getAnalyticsName();
                        Intrinsics.f(analyticsName, "listType");
                        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
                        j_2.a(params, "imageId", photo.photoIdFromSource, photo, "sourceUrl");
                        params.F("listType", analyticsName);
                        params.E("blurValue", blurProgress);
                        analytics.logEvent("photo_details_set_background", (Bundle) params.u);
                        // isBusy marks a set from the main feed. The next PhotosUpdatedState in
                        // onChanged then scrolls the pager back to the saved feed position and
                        // clears the flag.
                        if (viewModel.sourceType == SourceType.MAIN_FEED) {
                            viewModel.isBusy = true;
                        }
                        MutableLiveData liveData;
                        Object value;
                        // Without auto-updating, devices whose Build.MANUFACTURER matches the
                        // checked name set the wallpaper directly, with the home screen as the
                        // only selected screen. Every other device gets a Dismiss event, which the
                        // default branch of onChanged answers by showing the premium dialog.
                        if (!autoUpdating) {
                            if (ro.i_2.u(Build.MANUFACTURER, "Xiaomi", true)) {
                                viewModel.sharedPreferences.setSelectedScreenIds(ZalvoroScreenType.HOME_SCREEN);
                                viewModel.setWallpaper(photo, blurProgress);
                                return;
                            }
                            liveData = viewModel.eventSource;
                            value = PhotoDetailsViewModel.Event.Dismiss.INSTANCE;
                        } else {
                            // With auto-updating, the areEqual test against Boolean.FALSE sends
                            // both a true value and a not-yet-emitted null down the direct path.
                            // The blur radius is stored on the controller before setWallpaper is
                            // called. The result goes to the view model's callbacks 10 and 11, and
                            // the subscription is kept in viewModel.disposables.
                            if (!Intrinsics.areEqual(WallpaperFlags.enabledSubject.getValue(), Boolean.FALSE)) {
                                WallpaperController wallpaperController = viewModel.wallpaperManager;
                                Objects.requireNonNull(wallpaperController);
                                wallpaperController.blurRadius = blurProgress;
                                Single single = wallpaperController.setWallpaper(photo, autoUpdating).observeOn(zm.b_2.a());
                                app.photodetails3.PhotoDetailsCallback onSuccess = new app.photodetails3.PhotoDetailsCallback(viewModel, 10);
                                app.photodetails3.PhotoDetailsCallback onError = new app.photodetails3.PhotoDetailsCallback(viewModel, 11);
                                io.reactivex.disposables.Disposable observer = single.subscribe(onSuccess, onError);
                                RxSubscribeUtils.addTo(observer, viewModel.disposables);
                                return;
                            }
                            // Remember the wallpaper and let the live wallpaper picker apply it
                            Objects.requireNonNull(viewModel.wallpaperManager);
                            // Reached only when enabledSubject holds FALSE. The request is parked
                            // in the shared static cache and the idle state is posted, so
                            // onChanged launches the live wallpaper picker and onActivityResult
                            // picks the request up. For example, blurProgress 12 caches
                            // OverrideBlur(photo, 12), while -1 caches DefaultBlur(photo).
                            SharedStateHolder.cache = blurProgress == -1
                                    ? new BlurRequest.PhotoBlur.DefaultBlur(photo)
                                    : new BlurRequest.PhotoBlur.OverrideBlur(photo, blurProgress);
                            liveData = viewModel.state;
                            value = PhotosViewState.PhotosIdleState.INSTANCE;
                        }
                        // One setValue serves both the Dismiss event and the idle state, whichever
                        // branch above chose.
                        liveData.setValue(value);
                    }
                    return;
                }
            case 5:
                {
                    // Premium badge click. It logs an event only when a photo is current. It then
                    // routes anonymous users to login and everyone else to the premium purchase
                    // screen, both tagged with PHOTO_DETAILS as the previous screen.
                    PhotoDetailsActivity activity = this.activity;
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    FeedPhoto photo = activity.getCurrentPhoto();
                    if (photo != null) {
                        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
                        androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
                        j_2.a(params, "imageId", photo.photoIdFromSource, photo, "sourceUrl");
                        analytics.logEvent("feed_details_is_premium", (Bundle) params.u);
                    }
                    PhotoDetailsViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.o("viewModel");
                        throw null;
                    }
                    if (viewModel.user.getStatus() == UserStatus.ANONYMOUS) {
                        LoginActivity.Starter starter = LoginActivity.starter;
                        AnalyticsPreviousScreenType type = AnalyticsPreviousScreenType.PHOTO_DETAILS;
                        LoginActivity.Starter.start$default(starter, activity, new LoginActivity.Args(type, null), false, 4);
                    } else {
                        BuyPremiumActivity.Companion companion = BuyPremiumActivity.Companion;
                        AnalyticsPreviousScreenType type = AnalyticsPreviousScreenType.PHOTO_DETAILS;
                        BuyPremiumActivity.Companion.launch$default(companion, activity, new BuyPremiumActivity.Args(type, null), false, 4);
                    }
                    return;
                }
            case 6:
                {
                    // Share click; the activity does all the work.
                    PhotoDetailsActivity activity = this.activity;
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    activity.sharePhoto();
                    return;
                }
            case 7:
                {
                    // Favourite toggle clicked
                    PhotoDetailsActivity activity = this.activity;
                    // Favourite toggle. With no signed-in FirebaseAuth user, it posts
                    // PhotosLoadingState, which makes onChanged open the login screen instead of
                    // changing anything. For signed-in users, FavoriteCallable runs on the
                    // repository and then flat-maps into SendEventTask with the list type. The
                    // chain is subscribed on the io scheduler, and the subscription is kept in
                    // viewModel.disposables.
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    FeedPhoto photo = activity.getCurrentPhoto();
                    if (photo != null) {
                        PhotoDetailsViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.o("viewModel");
                            throw null;
                        }
                        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                            viewModel.state.setValue(PhotosViewState.PhotosLoadingState.INSTANCE);
                        } else {
                            FavoritePhotoHolder updateFavorites = viewModel.updateFavorites;
                            String analyticsName = viewModel.sourceType.getAnalyticsName();
                            Objects.requireNonNull(updateFavorites);
                            Intrinsics.f(analyticsName, "listTypeForAnalytics");
                            FavoritesRepository repository = updateFavorites.repository;
                            Objects.requireNonNull(repository);
                            FavoriteCallable favoriteCallable = new FavoriteCallable(repository, photo);
                            Single fromCallable = Single.fromCallable(favoriteCallable);
                            SendEventTask sendEventTask = new SendEventTask(photo, analyticsName, repository);
                            Single flatMapped = fromCallable.flatMap(sendEventTask);
                            Scheduler io = un.a_2.c;
                            Intrinsics.e(io, "io()");
                            Single single = flatMapped.subscribeOn(io).observeOn(zm.b_2.a());
                            ApiCallback onSuccess = ApiCallback.SIX;
                            ResultCallback onError = ResultCallback.THREE;
                            io.reactivex.disposables.Disposable observer = single.subscribe(onSuccess, onError);
                            RxSubscribeUtils.addTo(observer, viewModel.disposables);
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Blur button clicked: toggles the blur slider
                    PhotoDetailsActivity activity = this.activity;
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    // sliderVisible ends up true when the slider was showing before the click. The
                    // blur button's selected state takes that value. The pager is hidden (8, GONE)
                    // when the slider is about to appear and shown (0) otherwise, and animateAlpha
                    // receives the opposite flag.
                    View blurSliderView = activity.getBinding().blurSlider;
                    Intrinsics.e(blurSliderView, "binding.blurSlider");
                    if (blurSliderView.getVisibility() != View.VISIBLE) {
                        sliderVisible = false;
                    }
                    ((ImageButton) activity.getBinding().actions.blurButton).setSelected(sliderVisible);
                    View photosViewPager = activity.getBinding().photosViewPager;
                    Intrinsics.e(photosViewPager, "binding.photosViewPager");
                    photosViewPager.setVisibility(!sliderVisible ? 8 : visible);
                    SeekBar blurSlider = activity.getBinding().blurSlider;
                    Intrinsics.e(blurSlider, "binding.blurSlider");
                    ViewKt.animateAlpha(blurSlider, !sliderVisible, 0L, null, 6);
                    // Hiding the slider disposes any running download and relaunches
                    // ReloadBitmapCoroutine. Showing it calls loadCurrentBitmap instead. Each
                    // direction logs its own blur event.
                    if (sliderVisible) {
                        io.reactivex.disposables.Disposable downloadDisposable = activity.downloadDisposable;
                        if (downloadDisposable != null) {
                            downloadDisposable.dispose();
                        }
                        LifecycleUtilsKt.launchInLifecycle(activity, new ReloadBitmapCoroutine(activity, null));
                        wi.a_2.a(pk.a_2.a).logEvent("photo_details_blur_off", null);
                    } else {
                        activity.loadCurrentBitmap();
                        wi.a_2.a(pk.a_2.a).logEvent("photo_details_blur_on", null);
                    }
                    return;
                }
            case 9:
                {
                    PhotoDetailsActivity activity = this.activity;
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    FeedPhoto photo = activity.getCurrentPhoto();
                    // Save click. The analytics values fall back to the text "null" when there is
                    // no current photo or a field is null, so the event is logged whether or not a
                    // photo is current. For example, a photo with photoIdFromSource set but no
                    // album or source id logs sourceUrl as "null". The download is requested after
                    // logging in every case.
                    FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
                    PhotoDetailsViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.o("viewModel");
                        throw null;
                    }
                    String analyticsName = viewModel.sourceType.getAnalyticsName();
                    Intrinsics.f(analyticsName, "listType");
                    androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
                    String sourceUrl = "null";
                    String imageId;
                    if (photo == null || (imageId = photo.photoIdFromSource) == null) {
                        imageId = "null";
                    }
                    params.F("imageId", imageId);
                    if (photo != null) {
                        String url = photo.getAlbumOrSourceId();
                        if (url != null) {
                            sourceUrl = url;
                        }
                    }
                    params.F("sourceUrl", sourceUrl);
                    params.F("listType", analyticsName);
                    analytics.logEvent("photo_details_save", (Bundle) params.u);
                    activity.downloadPhoto();
                    return;
                }
            case 10:
                {
                    // Back arrow click, passed to the activity's back handling.
                    PhotoDetailsActivity activity = this.activity;
                    Unit clickEvent = (Unit) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
            case 11:
                {
                    PhotoDetailsActivity activity = this.activity;
                    // Each slider change event reloads the current bitmap.
                    SeekBarChangeEvent event = (SeekBarChangeEvent) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    activity.loadCurrentBitmap();
                    return;
                }
            default:
                {
                    // Any other id, including 0 and 1, receives a Bitmap and shows it as the cover
                    // image.
                    PhotoDetailsActivity activity = this.activity;
                    Bitmap bitmap = (Bitmap) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    activity.getBinding().coverImage.setImageBitmap(bitmap);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Returns the input bitmap unchanged when the slider is at 0, and otherwise the result of
        // BitmapBlur.blur with the slider progress as its second argument. For example, progress
        // 15 blurs with 15, and progress 0 returns the same object. The slider is read at mapping
        // time, so the value when the bitmap arrives counts, not the value at subscription.
        PhotoDetailsActivity activity = this.activity;
        Bitmap bitmap = (Bitmap) obj;
        int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
        Intrinsics.f(activity, "this$0");
        if (activity.getBinding().blurSlider.getProgress() != 0) {
            Intrinsics.e(bitmap, "it");
            bitmap = BitmapBlur.blur(bitmap, activity.getBinding().blurSlider.getProgress());
        }
        return bitmap;
    }

    @Override
    public void onActivityResult(kotlin.Pair<Integer, LiveWallpaperContract.WallpaperSource> obj) {
        PhotoDetailsActivity activity = this.activity;
        kotlin.Pair result = (kotlin.Pair) obj;
        int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
        Intrinsics.f(activity, "this$0");
        // A result code of -1 is Activity.RESULT_OK. Any other code drops the cached request, so
        // no stale request is left for a later attempt.
        int resultCode = ((Number) result.getFirst()).intValue();
        PhotoDetailsViewModel viewModel = activity.viewModel;
        if (resultCode == -1) {
            if (viewModel == null) {
                Intrinsics.o("viewModel");
                throw null;
            }
            WallpaperController wallpaperController = viewModel.wallpaperManager;
            Objects.requireNonNull(wallpaperController);
            // The request was cached by the set-wallpaper click in accept. Without one, the chain
            // is a Single.error carrying the nextWallpaperToBeSet message, which still reaches the
            // error callback 9 below.
            BlurRequest.PhotoBlur nextWallpaper = SharedStateHolder.cache;
            Single single;
            String description;
            if (nextWallpaper == null) {
                single = Single.error(new Throwable("nextWallpaperToBeSet == null"));
                description = "error(Throwable(\"nextWallpaperToBeSet == null\"))";
            } else {
                Intrinsics.checkNotNull(nextWallpaper);
                // With a request, the photo's feed position is resolved on the io scheduler and
                // mapped through CallbackDispatcher over the controller. ApiCallback.FOUR runs as
                // a side effect on success before the value reaches callback 8.
                Single<Long> photoSingle = wallpaperController.resolveFeedPosition(nextWallpaper.photo);
                Scheduler io = un.a_2.c;
                Intrinsics.e(io, "io()");
                Single mapped = photoSingle.subscribeOn(io).map(new CallbackDispatcher(wallpaperController));
                Intrinsics.e(mapped, "setPhotoSingle(nextWallp\u2026          )\n            }");
                single = mapped.doOnSuccess(ApiCallback.FOUR);
                description = "updateDbForManuallySetWa\u2026eSet = null\n            }";
            }
            Intrinsics.e(single, description);
            // Success goes to the view model's callback 8 and failure to callback 9. The
            // subscription joins viewModel.disposables like the other view-model chains here.
            RxSubscribeUtils.addTo(single.observeOn(zm.b_2.a()).subscribe(new app.photodetails3.PhotoDetailsCallback(viewModel, 8), new app.photodetails3.PhotoDetailsCallback(viewModel, 9)), viewModel.disposables);
        } else {
            if (viewModel == null) {
                Intrinsics.o("viewModel");
                throw null;
            }
            SharedStateHolder.cache = null;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (callbackId) {
            // Renders each PhotosViewState through one if/else chain covering error, updated list,
            // subtitle, loading, empty, refreshing, idle and completed. Any other state throws
            // NoWhenBranchMatchedException.
            case 0:
                {
                    PhotoDetailsActivity activity = this.activity;
                    PhotosViewState viewState = (PhotosViewState) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    Intrinsics.e(viewState, "it");
                    LiveWallpaperContract.WallpaperSource screen = LiveWallpaperContract.WallpaperSource.PHOTO_DETAILS;
                    // Errors are handed on for reporting and shown only as the generic snackbar,
                    // and the pager is left as it is.
                    if (viewState instanceof PhotosViewState.PhotosErrorState) {
                        rr.a_2.c(((PhotosViewState.PhotosErrorState) viewState).error);
                        SnackbarUtilsKt.showSnackbar(activity, art.splashy.splashy.R.string.generic_error_text, null, 0, null, null, 30);
                    } else {
                        boolean isUpdated = viewState instanceof PhotosViewState.PhotosUpdatedState;
                        int sourceVisibility = 8;
                        int showRateUs = 0;
                        if (isUpdated) {
                            PhotosViewState.PhotosUpdatedState updatedState = (PhotosViewState.PhotosUpdatedState) viewState;
                            List photos = updatedState.photos;
                            DiffUtil.DiffResult diffResult = updatedState.diffUtilResult;
                            // A null photo list does nothing. An empty list presses back and then
                            // goes on. Since nothing can match the current photo afterwards, the
                            // favourite icon is cleared and the delayed update below is still
                            // posted.
                            if (photos != null) {
                                if (photos.isEmpty()) {
                                    activity.onBackPressed();
                                }
                                FeedPhoto currentPhoto = activity.getCurrentPhoto();
                                Iterator iterator = photos.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (!Intrinsics.areEqual((FeedPhoto) found, currentPhoto));
                                FeedPhoto matchedPhoto = (FeedPhoto) found;
                                // When the current photo is not in the new list, the icon is
                                // reset. The list and diff are handed to a runnable posted 300 ms
                                // later on the main looper, and the method returns without
                                // touching the adapter now.
                                if (matchedPhoto == null) {
                                    activity.setFavoriteIcon(false);
                                    new Handler(Looper.getMainLooper())
                                            .postDelayed(new androidx.emoji2.text.e_2(activity, photos, diffResult), 300L);
                                    return;
                                }
                                PhotoDetailsAdapter adapter = activity.getPhotoDetailsAdapter();
                                // The adapter gets a new ArrayList copy of the list before the
                                // diff is dispatched. A null diffResult means no change
                                // notification is sent for the new cells.
                                adapter.cells = new ArrayList<>(photos);
                                if (diffResult != null) {
                                    diffResult.dispatchUpdatesTo(adapter);
                                }
                                PhotoDetailsViewModel viewModel = activity.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.o("viewModel");
                                    throw null;
                                }
                                // The pager jumps back to the saved feed position only after a
                                // main-feed set, marked by isBusy from the set click in accept.
                                if (viewModel.sourceType == SourceType.MAIN_FEED && viewModel.isBusy) {
                                    // Scroll back to the photo that was last shown in the main feed
                                    PhotoDetailsAdapter adapter2 = activity.getPhotoDetailsAdapter();
                                    EncryptedPrefsStore sharedPreferencesHelper = activity.sharedPreferencesHelper;
                                    if (sharedPreferencesHelper == null) {
                                        Intrinsics.o("sharedPreferencesHelper");
                                        throw null;
                                    }
                                    // The first cell whose positionInMainFeed equals the stored
                                    // position is found, then its index. For example, stored
                                    // position 42 with cells at 40, 41 and 42 gives index 2. With
                                    // no match, index stays null and isBusy stays true for the
                                    // next update.
                                    long feedPosition = sharedPreferencesHelper.getCurrentFeedPosition();
                                    Iterator<FeedPhoto> cellIterator = adapter2.cells.iterator();
                                    Number index;
                                    while (true) {
                                        if (!cellIterator.hasNext()) {
                                            index = null;
                                            break;
                                        }
                                        FeedPhoto cell = cellIterator.next();
                                        if (cell.positionInMainFeed == feedPosition) {
                                            index = adapter2.cells.indexOf(cell);
                                            break;
                                        }
                                    }
                                    if (index != null) {
                                        int intValue = index.intValue();
                                        View photosViewPager = activity.getBinding().photosViewPager;
                                        Intrinsics.e(photosViewPager, "binding.photosViewPager");
                                        // The pager is hidden (GONE) and moved without animation,
                                        // and PhotoDetailsTask is posted through the pager to run
                                        // 500 ms later. isBusy is then cleared, so later updates
                                        // leave the pager where the user puts it.
                                        photosViewPager.setVisibility(View.GONE);
                                        activity.getBinding().photosViewPager.setCurrentItem(intValue, false);
                                        activity.getBinding().photosViewPager.postDelayed(new PhotoDetailsTask(activity, 0), 500L);
                                        PhotoDetailsViewModel viewModel2 = activity.viewModel;
                                        if (viewModel2 == null) {
                                            Intrinsics.o("viewModel");
                                            throw null;
                                        }
                                        viewModel2.isBusy = false;
                                    }
                                }
                                // The icon is taken from the matched entry of the new list, not
                                // from the photo object shown before.
                                activity.setFavoriteIcon(matchedPhoto.isFavourite);
                                return;
                            }
                        } else if (viewState instanceof PhotosViewState.PhotoSubtitleUpdatedState) {
                            // Where the subtitle goes depends on the check made on the current
                            // photographer text. In one case it goes into the photographer line
                            // and the source line is hidden (8, GONE). In the other it fills the
                            // source line, which is made visible (0).
                            String subtitle = ((PhotosViewState.PhotoSubtitleUpdatedState) viewState).subtitle;
                            GalleryBinding binding = activity.getBinding();
                            CharSequence text = ((TextView) binding.topBar.photographerTextView).getText();
                            Intrinsics.e(text, "topBar.photographerTextView.text");
                            View sourceTextView;
                            if (ro.i_2.v(text)) {
                                ((TextView) binding.topBar.photographerTextView).setText(subtitle);
                                sourceTextView = (TextView) binding.topBar.sourceTextView;
                                Intrinsics.e(sourceTextView, "topBar.sourceTextView");
                            } else {
                                ((TextView) binding.topBar.sourceTextView).setText(subtitle);
                                sourceTextView = (TextView) binding.topBar.sourceTextView;
                                Intrinsics.e(sourceTextView, "topBar.sourceTextView");
                                sourceVisibility = 0;
                            }
                            sourceTextView.setVisibility(sourceVisibility);
                        } else if (Intrinsics.areEqual(viewState, PhotosViewState.PhotosLoadingState.INSTANCE)) {
                            // The loading state works as the sign-in prompt: the favourite toggle
                            // in accept posts it when no user is signed in. It opens login tagged
                            // FEED_DETAILS, unlike the PHOTO_DETAILS tag used by the premium
                            // click.
                            LoginActivity.Starter.start$default(LoginActivity.starter, activity,
                                    new LoginActivity.Args(AnalyticsPreviousScreenType.FEED_DETAILS, null), false, 4);
                        } else if (Intrinsics.areEqual(viewState, PhotosViewState.PhotosEmptyState.INSTANCE)) {
                            // The empty state closes a wallpaper set. It shows the wallpaper_set
                            // toast and calls setWallpaperLoading(true), the counterpart of the
                            // false call in the set click. It then checks whether to show the
                            // rate-us prompt.
                            SnackbarUtilsKt.showToast(activity, art.splashy.splashy.R.string.wallpaper_set, 0, 2);
                            activity.setWallpaperLoading(true);
                            PreferencesHolder showRateUsDialogUseCase = activity.reviewUseCase;
                            if (showRateUsDialogUseCase == null) {
                                Intrinsics.o("showRateUsDialogUseCase");
                                throw null;
                            }
                            // Ask for a rating after enough actions, at most once every 90 days
                            if (!JwkAndPrefsUtils.getBooleanPref(showRateUsDialogUseCase.sharedPreferencesHelper.preferences, "RATE_US_ALREADY_RATED", false)
                                    && JwkAndPrefsUtils.getLongPrefWithDefault(showRateUsDialogUseCase.sharedPreferencesHelper.localPrefs, "RATE_US_NUM_ACTIONS", 0L, 2) >= 5L) {
                                // With the rating flag unset and at least 5 recorded actions, a
                                // last-shown time 100 days back passes the check. Exactly 90 days
                                // does not, because the comparison is strictly greater. The
                                // default of -1 makes the elapsed time roughly the whole epoch
                                // offset, so a dialog never shown before passes.
                                long lastShown = JwkAndPrefsUtils.getLongPref(showRateUsDialogUseCase.sharedPreferencesHelper.preferences, "RATE_US_LAST_SHOWN", -1L);
                                long elapsed = System.currentTimeMillis() - lastShown;
                                if (TimeUnit.MILLISECONDS.toDays(elapsed) > 90L) {
                                    showRateUs = 1;
                                }
                            }
                            // The dialog is shown only when it is neither added nor visible, so
                            // repeated empty states never show the same fragment twice.
                            if (showRateUs != 0 && !activity.getInfoDialog().isAdded() && !activity.getInfoDialog().isVisible()) {
                                activity.getInfoDialog().show(activity.getSupportFragmentManager(), null);
                            }
                        } else if (Intrinsics.areEqual(viewState, PhotosViewState.PhotosRefreshingState.INSTANCE)) {
                            // The refreshing state opens the premium promotion as a non-cancelable
                            // dialog, with an empty arguments bundle and a fixed tag.
                            PromotePremiumDialogFragment promotePremiumDialogFragment = new PromotePremiumDialogFragment();
                            promotePremiumDialogFragment.setArguments(new Bundle());
                            promotePremiumDialogFragment.setCancelable(false);
                            promotePremiumDialogFragment.show(activity.getSupportFragmentManager(), "PromoteBuyPremiumDialogTag");
                        } else if (Intrinsics.areEqual(viewState, PhotosViewState.PhotosIdleState.INSTANCE)) {
                            try {
                                // If no activity can handle the launch, ActivityNotFoundException
                                // is caught, logged as a failed preview and told in a snackbar,
                                // so the app does not crash.
                                activity.getLiveWallpaperLauncher().launch(screen, null);
                                // Launches the live wallpaper picker for the PHOTO_DETAILS source.
                                // Its result arrives in onActivityResult, which applies the
                                // request cached by the set click.
                                ColorTokenHelper.logPreviewLaunchSuccess(wi.a_2.a(pk.a_2.a), screen);
                            } catch (ActivityNotFoundException e) {
                                ColorTokenHelper.logPreviewLaunchFailure(wi.a_2.a(pk.a_2.a), screen);
                                SnackbarUtilsKt.showSnackbar(activity, art.splashy.splashy.R.string.generic_error_text, null, 0, null, null, 30);
                            }
                        } else {
                            // The completed state refreshes the action buttons for the pager's
                            // current item, which must be a valid index into the adapter cells.
                            if (!Intrinsics.areEqual(viewState, PhotosViewState.PhotosCompletedState.INSTANCE)) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            Object cell = activity.getPhotoDetailsAdapter().cells.get(activity.getBinding().photosViewPager.getCurrentItem());
                            Intrinsics.e(cell, "photoDetailsAdapter.cell\u2026tosViewPager.currentItem]");
                            activity.updateActionButtons((FeedPhoto) cell);
                        }
                    }
                    return;
                }
            default:
                {
                    // Any id other than 0 observes PhotoDetailsViewModel.Event values. Only
                    // Dismiss, posted by the set click when auto-updating is off, shows the
                    // premium dialog; other events are ignored.
                    PhotoDetailsActivity activity = this.activity;
                    PhotoDetailsViewModel.Event event = (PhotoDetailsViewModel.Event) obj;
                    int defaultIndex = PhotoDetailsActivity.DEFAULT_INDEX;
                    Intrinsics.f(activity, "this$0");
                    Intrinsics.e(event, "it");
                    if (event instanceof PhotoDetailsViewModel.Event.Dismiss) {
                        activity.getPremiumDialog().show(activity.getSupportFragmentManager(), null);
                    }
                    return;
                }
        }
    }

    /**
     * Stores the id and the screen. The switch has only a default branch, so every id stores the
     * activity the same way.
     */
    public PhotoDetailsCallback(PhotoDetailsActivity activity, int callbackId) {
        this.callbackId = callbackId;
        switch (callbackId) {
            default:
                this.activity = activity;
                return;
        }
    }
}
