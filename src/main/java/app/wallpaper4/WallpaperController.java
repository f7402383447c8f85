/*
 * Coordinates setting a feed photo as wallpaper and reading the user's screen choice. setWallpaper
 * assembles a lazy Single that resolves a feed position and subscribes that lookup on the
 * scheduler from un.a_2.c. It then maps the result through FeedPositionFunction and then through
 * WallpaperServiceTask. The position comes from a page-URL lookup when the photo has none;
 * otherwise it is the stored current position that UpdateWallpaperPrefsUseCase writes.
 * getSelectedScreens turns stored screen ids into a 0 to 3 code that WallpaperSetTask hands to
 * WallpaperManager, and blurRadius is state that task writes.
 */
package app.wallpaper4;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import art.splashy.splashy.data.models.cells.ZalvoroScreenType;

import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import kotlin.Unit;

import bf.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class WallpaperController {
    public final UpdateWallpaperPrefsUseCase updateSharedPreferencesUseCase;
    public final SubjectRegistry rxBus;
    public final FeedPhotoRepository wallpaperPhotosDataProvider;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final WallpaperApiClient getImageForWallpaperUseCase;
    public final WallpaperManager wallpaperManager;

    public final Context context;
    /**
     * Last blur radius stored by WallpaperSetTask; starts at 0.
     */
    public int blurRadius;

    public WallpaperController(UpdateWallpaperPrefsUseCase updateSharedPreferencesOnWallpaperChangeUseCase, SubjectRegistry rxBus, FeedPhotoRepository wallpaperPhotosDataProvider, EncryptedPrefsStore sharedPreferencesHelper, WallpaperApiClient getImageForWallpaperUseCase, WallpaperManager wallpaperManager, Context context) {
        i_2.f(updateSharedPreferencesOnWallpaperChangeUseCase, "updateSharedPreferencesOnWallpaperChangeUseCase");
        i_2.f(rxBus, "rxBus");
        i_2.f(wallpaperPhotosDataProvider, "wallpaperPhotosDataProvider");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        i_2.f(getImageForWallpaperUseCase, "getImageForWallpaperUseCase");
        i_2.f(wallpaperManager, "wallpaperManager");
        i_2.f(context, "context");
        this.updateSharedPreferencesUseCase = updateSharedPreferencesOnWallpaperChangeUseCase;
        this.rxBus = rxBus;
        this.wallpaperPhotosDataProvider = wallpaperPhotosDataProvider;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.getImageForWallpaperUseCase = getImageForWallpaperUseCase;
        this.wallpaperManager = wallpaperManager;
        this.context = context;
    }

    /**
     * Nothing runs until the returned Single is subscribed; the later maps run on whatever thread
     * delivers the position result.
     */
    public final Single<Unit> setWallpaper(FeedPhoto photo, boolean isLikeWallpaper) {
        Single<Long> feedPosition = resolveFeedPosition(photo);
        Scheduler scheduler = un.a_2.c;
        i_2.e(scheduler, "io()");
        SingleSubscribeOn obs1 = new SingleSubscribeOn<>(feedPosition, scheduler);
        FeedPositionFunction feedPositionFunction = new FeedPositionFunction(photo, this);
        SingleMap obs2 = new SingleMap<>(obs1, feedPositionFunction);

        WallpaperServiceTask onNext = new WallpaperServiceTask(this, photo, isLikeWallpaper);
        return new SingleMap<>(obs2, onNext);
    }

    public final Single<Long> resolveFeedPosition(FeedPhoto photo) {
        Single result;
        // A zero position is treated as unknown, so the photo is looked up by its page URL and
        // mapped through FeedPositionFunction; a non-zero value is not used directly, and the
        // stored current feed position is returned instead.
        if (photo.positionInMainFeed == 0L) {
            FeedPhotoRepository dataProvider = this.wallpaperPhotosDataProvider;
            String pageUrl = photo.photoPageUrl;
            Objects.requireNonNull(dataProvider);
            i_2.f(pageUrl, "pageUrl");
            result = dataProvider.feedPhotoDao.observePhotos(pageUrl)
                    .map(new FeedPositionFunction(WallpaperController.this, photo));
            i_2.e(result, "wallpaperPhotosDataProvi\u2026          }\n            }");
        } else {
            result = Single.just(getCurrentFeedPosition());
            i_2.e(result, "just(currentFeedPosition)");
        }

        return result;
    }

    /**
     * Reads the position that UpdateWallpaperPrefsUseCase.onWallpaperSet stores.
     */
    public final long getCurrentFeedPosition() {
        return this.sharedPreferencesHelper.getCurrentFeedPosition();
    }

    // 1 = home screen, 2 = lock screen, 3 = both, 0 = none selected
    public final int getSelectedScreens() {
        EncryptedPrefsStore prefsStore = this.sharedPreferencesHelper;
        Objects.requireNonNull(prefsStore);
        // Default ids, used when nothing is stored: the home-screen id unless the Huawei check
        // holds, and the lock-screen id unless the Xiaomi check holds.
        Set<String> defaultScreenIds = new LinkedHashSet<>();
        String manufacturer = Build.MANUFACTURER;
        // Starts at 1, the result when only the home-screen id is present.
        int selectedScreens = 1;
        if (!ro.i_2.u(manufacturer, "Huawei", true)) {
            defaultScreenIds.add(ZalvoroScreenType.HOME_SCREEN.getId());
        }
        if (!ro.i_2.u(manufacturer, "Xiaomi", true)) {
            defaultScreenIds.add(ZalvoroScreenType.LOCK_SCREEN.getId());
        }
        SharedPreferences preferences = prefsStore.preferences;
        i_2.f(preferences, "<this>");
        i_2.f("SELECTED_SCREEN_IDS_KEY", "key");
        i_2.f(defaultScreenIds, "default");
        Set<String> stringSet = preferences.getStringSet("SELECTED_SCREEN_IDS_KEY", defaultScreenIds);
        // Falls back to the defaults if getStringSet yields null.
        Set<String> screenIds = stringSet != null ? stringSet : defaultScreenIds;
        ArrayList list = new ArrayList<>();
        Iterator<String> iterator = screenIds.iterator();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        ZalvoroScreenType lockScreen = ZalvoroScreenType.LOCK_SCREEN;
        // Example: stored ids {home, lock} give 3, {lock} gives 2, {home} gives 1, and an empty
        // set gives 0; ids other than these two are ignored.
        if (list.contains(lockScreen.getId()) && list.contains(ZalvoroScreenType.HOME_SCREEN.getId())) {
            selectedScreens = 3;
        } else if (list.contains(lockScreen.getId())) {
            selectedScreens = 2;
        } else if (!list.contains(ZalvoroScreenType.HOME_SCREEN.getId())) {
            selectedScreens = 0;
        }
        return selectedScreens;
    }
}
