/*
 * Decides, for each tick of an RxJava stream, whether the live wallpaper should switch photo now,
 * returning an OptionalPhoto with the new photo or an empty one. A change is due when no set-time
 * is stored yet, when the stored set-time plus the configured interval has passed, or, for a
 * negative interval, on a random draw. Three TouchFlag objects shared with the engine carry state
 * between ticks. firstSet forces one change. shouldChangeFirstPhoto is armed on a skipped tick and
 * gates later due changes. shouldSetCurrentWp makes the wallpaper photo preferred once.
 */
package app.wallpaper.state;

import app.model.FeedPhoto;

import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import kotlin.ranges.LongRange;

import checks.KotlinIntrinsics;

import io.reactivex.functions.Function;

import kotlin.ranges.RangesKt;

import kotlin.random.Random;

import app.images.OptionalPhoto;

import java.util.Date;
import java.util.NoSuchElementException;

import support.TouchFlag;

import app.support.JwkAndPrefsUtils;

public final class FirstSetChecker implements Function {
    public final TouchFlag shouldChangeFirstPhoto;
    public final SplashyWallpaperService service;
    public final TouchFlag firstSet;
    public final SplashyWallpaperService.WallpaperEngine owner;
    public final TouchFlag shouldSetCurrentWp;

    @Override
    public final Object apply(Object obj) {
        SplashyWallpaperService.WallpaperEngine owner = this.owner;
        TouchFlag shouldChangeFirstPhoto = this.shouldChangeFirstPhoto;
        TouchFlag firstSet = this.firstSet;
        TouchFlag shouldSetCurrentWp = this.shouldSetCurrentWp;
        SplashyWallpaperService this$1 = this.service;
        // The tick value is only cast; the decision is based on the wall clock and the stored
        // preferences.
        Long timestamp = (Long) obj;
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        KotlinIntrinsics.checkNotNullParameter(shouldChangeFirstPhoto, "$shouldChangeFirstPhoto");
        KotlinIntrinsics.checkNotNullParameter(firstSet, "$firstSet");
        KotlinIntrinsics.checkNotNullParameter(shouldSetCurrentWp, "$shouldSetCurrentWp");
        KotlinIntrinsics.checkNotNullParameter(this$1, "this$1");
        int changeDue;
        // A stored timestamp of 0 means none has been recorded, so a change is due at once.
        if (JwkAndPrefsUtils.getLongPrefWithDefault(owner.getService().getPreferencesHelper().localPrefs, "WALLPAPER_SET_TIMESTAMP", 0L, 2) != 0L) {
            // The interval is multiplied by 60000, turning minutes into milliseconds. Because the
            // product is an int, values above 35791 wrap around.
            int intervalMillis = owner.getService().getPreferencesHelper().getWallpaperTimeInterval() * 60000;
            if (intervalMillis < 0) {
                // A negative interval changes the photo at random instead of on a fixed schedule.
                LongRange range = new LongRange(0L, 43200 / owner.durationSeconds);
                Random.Default random = Random.Default;
                KotlinIntrinsics.checkNotNullParameter(range, "<this>");
                KotlinIntrinsics.checkNotNullParameter(random, "random");
                long picked;
                try {
                    picked = RangesKt.random(range, random);
                } catch (IllegalArgumentException e) {
                    // An empty range, as a negative durationSeconds would give, makes the draw
                    // throw; the error is rethrown as NoSuchElementException.
                    throw new NoSuchElementException(e.getMessage());
                }
                if (picked == 1L) {
                    changeDue = 1;
                } else {
                    changeDue = 0;
                }
            } else {
                // The change falls due 5 seconds early. Example: a stored time of 1,000,000 and a
                // 15-minute interval give 1,000,000 + 900,000 - 5,000 = 1,895,000 ms.
                long dueTime = JwkAndPrefsUtils.getLongPrefWithDefault(owner.getService().getPreferencesHelper().localPrefs, "WALLPAPER_SET_TIMESTAMP", 0L, 2) + intervalMillis - 5000;
                if (new Date().getTime() > dueTime) {
                    changeDue = 1;
                } else {
                    changeDue = 0;
                }
            }
        } else {
            changeDue = 1;
        }
        OptionalPhoto result;
        // && binds before ||, so firstSet alone forces a change even when none is due, while a due
        // change also needs shouldChangeFirstPhoto to be set.
        if (changeDue != 0 && shouldChangeFirstPhoto.touched || firstSet.touched) {
            // Cleared so the forced change happens only once.
            firstSet.touched = false;
            FeedPhoto photo;
            // The wallpaper photo is used only when shouldSetCurrentWp is set and that photo is
            // non-null; otherwise the current photo is used.
            if (!shouldSetCurrentWp.touched || (photo = this$1.getPhotoForLiveWallpaperUseCase().getWallpaperPhoto()) == null) {
                photo = this$1.getPhotoForLiveWallpaperUseCase().getCurrentPhoto();
            }
            shouldSetCurrentWp.touched = false;
            result = new OptionalPhoto<>(photo);
        } else {
            shouldSetCurrentWp.touched = false;
            // Arming this flag on a skipped tick lets the next due tick change the photo.
            // shouldSetCurrentWp is cleared on both paths, so it only affects the first tick.
            shouldChangeFirstPhoto.touched = true;
            result = new OptionalPhoto<>(null);
        }
        return result;
    }

    public FirstSetChecker(SplashyWallpaperService.WallpaperEngine owner, TouchFlag shouldChangeFirstPhoto, TouchFlag firstSet, TouchFlag shouldSetCurrentWp, SplashyWallpaperService service) {
        this.owner = owner;
        this.shouldChangeFirstPhoto = shouldChangeFirstPhoto;
        this.firstSet = firstSet;
        this.shouldSetCurrentWp = shouldSetCurrentWp;
        this.service = service;
    }
}
