/*
 * Gathers several small callbacks for reactive streams and storage code in one class, with an int
 * kind choosing the branch inside each interface method. As a consumer it logs a received
 * throwable. As a function it turns an album list into source cells, passes a bitmap through, or
 * reads a count from a cursor. It also delegates JSON reading to the shared helper and raises a
 * global photos dirty flag. The constants differ only in kind, and each method falls back to a
 * default branch for the kinds it does not list.
 */
package app.dialog;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.JsonReader;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import app.model.Album;

import kotlin.collections.CollectionsKt;

import eventstore.DatabaseOpener;

import functions.FlagUpdater;
import functions.ResultConsumer;

import json.JsonHelper;

import kotlinsupport.KotlinIntrinsics;

import logging.Logger;

import mapping.JsonMapper;

import state.AppContext;

import storelogging.DbLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// The behaviour of each instance is selected by kind
public final class BitmapMapper implements ResultConsumer, FlagUpdater, JsonMapper.Reader, DatabaseOpener.Callback, JsonHelper.Parser {
    public static final BitmapMapper LOG_ERROR_HANDLER = new BitmapMapper(0);
    public static final BitmapMapper ALBUM_MAPPER = new BitmapMapper(1);
    public static final BitmapMapper UNSPLASH_MAPPER = new BitmapMapper(2);
    public static final BitmapMapper LOG_ERROR_HANDLER_2 = new BitmapMapper(3);
    public static final BitmapMapper CURSOR_MAPPER = new BitmapMapper(4);
    public static final BitmapMapper BITMAP_MAPPER = new BitmapMapper(5);
    public static final BitmapMapper PAGE_MAPPER = new BitmapMapper(6);
    public static final BitmapMapper CONTENT_MAPPER = new BitmapMapper(7);
    public static final BitmapMapper FALLBACK_MAPPER = new BitmapMapper(8);
    /**
     * Chooses the branch in accept and apply; read and updateFlag ignore it.
     */
    public final int kind;

    public BitmapMapper(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        // Every kind ends in a Logger.logError call. Kind 2 adds a fixed message, and the others
        // log the throwable alone. A non-Throwable element fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                int i = RateUsDialogFragment.INITIAL_STATE;
                Logger.logError(th);
                return;
            case 2:
                Logger.logError((Throwable) obj, "Unsplash error");
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                int i2 = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                Logger.logError(th2);
                return;
            default:
                Logger.logError((Throwable) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Any throwable from a branch, including the checked Throwable raised for a null bitmap,
        // is passed to rethrowUnchecked and leaves apply unchanged, so apply needs no throws
        // clause.
        try {
            switch (this.kind) {
                case 1:
                    Iterable<Album> iterable = (List) obj;
                    KotlinIntrinsics.checkNotNullExpressionValue((Object) iterable, "it");
                    // Presized to the list's size when it is a Collection, otherwise to 10, as
                    // collectionSizeOrDefault returns.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Album album : iterable) {
                        // Each album becomes one cell of type SPLASHY with both boolean flags
                        // false, so output order and length match the input. An empty list gives
                        // an empty list.
                        arrayList.add(new SourcesRecyclerViewCell.AlbumSources(album.coverUrl, album.name, album.description, SourceType.SPLASHY, false, album.albumId, album.url, false));
                    }
                    return (List) arrayList;
                case 5:
                    Bitmap bitmap = (Bitmap) obj;
                    int i = PhotoDetailsActivity.DEFAULT_INDEX;
                    // A missing bitmap fails the stream
                    if (bitmap != null) {
                        return bitmap;
                    }
                    throw new Throwable();
                default:
                    // Kinds other than 1 and 5 read the first column of the next cursor row as a
                    // long. A row holding 42 yields 42L, and an empty cursor yields 0L. The cursor
                    // is not closed here.
                    Cursor cursor = (Cursor) obj;
                    DbLogger logger = DatabaseOpener.LOGGER;
                    if (cursor.moveToNext()) {
                        return Long.valueOf(cursor.getLong(0));
                    }
                    return Long.valueOf(0L);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) {
        return JsonHelper.read(jsonReader);
    }

    @Override
    public void updateFlag(boolean z) {
        // Only true sets photosDirty; false leaves it as it was, so this method never clears the
        // flag.
        AppContext appContext = AppContext.INSTANCE;
        if (z) {
            AppContext.photosDirty = true;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
