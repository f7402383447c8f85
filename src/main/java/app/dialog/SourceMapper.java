/*
 * Gathers stream and storage callbacks in one class, with an int kind choosing the branch. accept
 * logs a throwable. apply filters source settings into source cells, maps Unsplash responses to
 * feed photos, or wraps a throwable as a database-open timeout. read delegates JSON parsing to the
 * shared helper, and updateFlag raises the global sources dirty flag.
 */
package app.dialog;

import android.util.JsonReader;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;
import art.splashy.splashy.data.models.firebase.PlatformSettingsStatusForSource;
import art.splashy.splashy.data.models.firebase.SourceInSettings;
import art.splashy.splashy.data.models.firebase.SourceStatusInSettings;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import kotlin.collections.CollectionsKt;

import eventstore.DatabaseOpener;

import functions.FlagUpdater;
import functions.ResultConsumer;

import json.JsonHelper;

import kotlinsupport.KotlinIntrinsics;

import logging.Logger;

import mapping.JsonMapper;

import state.AppContext;

import storeerrors.DatabaseException;

import storelogging.DbLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// The behaviour of each instance is selected by kind
public final class SourceMapper implements ResultConsumer, FlagUpdater, JsonMapper.Reader, DatabaseOpener.Callback, JsonHelper.Parser {
    public static final SourceMapper LOG_ERROR_HANDLER = new SourceMapper(0);
    public static final SourceMapper SOURCES_MAPPER = new SourceMapper(1);
    public static final SourceMapper UNSPLASH_MAPPER = new SourceMapper(2);
    public static final SourceMapper LOG_WALLPAPER_ERROR = new SourceMapper(3);
    public static final SourceMapper LOG_PHOTO_ERROR = new SourceMapper(4);
    public static final SourceMapper LOG_ZALVORO_ERROR = new SourceMapper(5);
    public static final SourceMapper PAGE_MAPPER = new SourceMapper(6);
    public static final SourceMapper CONTENT_MAPPER = new SourceMapper(7);
    public static final SourceMapper FALLBACK_MAPPER = new SourceMapper(8);
    /**
     * Chooses the branch in accept and apply; read and updateFlag ignore it.
     */
    public final int kind;

    public SourceMapper(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        // Cast before the switch, so a non-Throwable element fails with ClassCastException for
        // every kind. Every branch then logs the throwable the same way.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                int i2 = RateUsDialogFragment.INITIAL_STATE;
                Logger.logError(th);
                break;
            case 3:
                int i3 = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                Logger.logError(th);
                break;
            case 4:
                int i4 = PhotoDetailsActivity.DEFAULT_INDEX;
                Logger.logError(th);
                break;
            default:
                Logger.logError(th);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // The input must be an ArrayList, not just any List, or this cast fails.
                ArrayList sources = (ArrayList) obj;
                KotlinIntrinsics.checkNotNullExpressionValue(sources, "it");
                Iterable<SourceInSettings> iterable = (Iterable) sources;
                // Keep only the sources that are active on Android
                Collection<SourceInSettings> arrayList = new ArrayList<>();
                for (SourceInSettings next : iterable) {
                    SourceStatusInSettings status = next.getStatus();
                    // A source is kept only when its status, its Android status and isActive are
                    // all present and true. A missing status or Android status drops the source.
                    boolean z2 = false;
                    if (status != null) {
                        PlatformSettingsStatusForSource androidStatus = status.getAndroidStatus();
                        if (androidStatus != null) {
                            z2 = androidStatus.isActive();
                        }
                    }
                    if (z2) {
                        arrayList.add(next);
                    }
                }
                // Sized from the filtered collection, so its capacity matches the number of active
                // sources.
                Collection<SourcesRecyclerViewCell.OldSources> oldSources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (SourceInSettings sourceInSettings : arrayList) {
                    // Each active source becomes an old-style cell whose type comes from its id
                    // through initWithId, with both flags false.
                    oldSources.add(new SourcesRecyclerViewCell.OldSources(sourceInSettings.getCoverImage(), sourceInSettings.getTitle(), sourceInSettings.getCaption(), SourceType.Companion.initWithId(sourceInSettings.getId()), false, false));
                }
                // The main feed is left out of the list
                Collection<SourcesRecyclerViewCell.OldSources> arrayList2 = new ArrayList<>();
                for (SourcesRecyclerViewCell.OldSources next2 : oldSources) {
                    boolean z = next2.getSourceType() != SourceType.MAIN_FEED;
                    if (z) {
                        arrayList2.add(next2);
                    }
                }
                // For example, three sources where one lacks an Android status and one maps to
                // MAIN_FEED yield a list with one cell.
                return (List) arrayList2;
            case 2:
                List<UnsplashRandomImageResponse> list = (List) obj;
                KotlinIntrinsics.checkNotNullExpressionValue(list, "response");
                // One feed photo per response, in the same order. An empty response list gives an
                // empty list.
                Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (UnsplashRandomImageResponse response : list) {
                    arrayList3.add(UnsplashRandomImageResponse.Companion.convertToFeedPhoto(response));
                }
                return (List) arrayList3;
            default:
                // Every other kind treats the input as the cause of a failed database open and
                // throws it wrapped, so this branch never returns a value.
                Throwable th = (Throwable) obj;
                DbLogger logger = DatabaseOpener.LOGGER;
                throw new DatabaseException("Timed out while trying to open db.", th);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) {
        return JsonHelper.read(jsonReader);
    }

    @Override
    public void updateFlag(boolean z) {
        AppContext appContext = AppContext.INSTANCE;
        if (z) {
            // Only true sets sourcesDirty; false never clears it.
            AppContext.sourcesDirty = true;
        }
    }
}
