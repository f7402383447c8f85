/*
 * Tests favourite-photo storage on a database that LocalDb opens before each test and closes after
 * it. The migration test puts a JSON list under FAVORITE_PHOTOS_KEY and runs FavoritePhotosMapper
 * stages 0, 1 and 2 in order, feeding each stage the previous stage's result. After that run, the
 * table holds the converted rows and the key is gone. The other tests check paging by row id, and
 * that a batch insert containing a clashing id is rejected as a whole, followed by a delete by
 * key.
 */
package favorites;

import static org.junit.Assert.assertEquals;
import static testsupport.LocalDb.io;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.dao.FavoritePhotoDao;
import app.model.FavoritePhoto;
import app.security.EncryptedPrefsStore;
import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.firebase.FavoritePhotoFB;
import testsupport.AndroidKeyStoreStandIn;
import testsupport.LocalDb;

/** Favourites: the move from the old preference key into the database, and the paging the feed reads them by. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SplashyDatabase db;
    private FavoritePhotoDao favourites;

    @Before
    public void open() {
        db = LocalDb.open(context);
        // All tests use the DAO the database returns from feedPhotoDao.
        favourites = db.feedPhotoDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static FavoritePhoto favourite(String id) {
        // Rows differ only by photoIdFromSource, so the page and delete checks identify rows by
        // that first argument.
        return new FavoritePhoto(id, "url", "thumb", "high", "user", "uid", "page", 1, 0, false, 0L, 1280);
    }

    @Test
    public void favouritesUnderTheOldKeyMoveIntoTheDatabaseOnce() throws Exception {
        // Runs before EncryptedPrefsStore is constructed, so the store is built after the keystore
        // is installed.
        AndroidKeyStoreStandIn.install();
        Gson gson = new Gson();
        EncryptedPrefsStore prefs = new EncryptedPrefsStore(context, gson);
        List<FavoritePhotoFB> stored = Arrays.asList(
                new FavoritePhotoFB("u1", "p1", "a1", "Ann", null, "high1", "thumb1", 0, "url1", "page1", null),
                new FavoritePhotoFB("u2", "p2", "a2", "Bob", null, "high2", "thumb2", 2, "url2", "page2", null),
                new FavoritePhotoFB("u3", "p3", null, null, null, "high3", "thumb3", 7, "url3", "page3", null));
        // commit writes synchronously, so the key is in place before the mapper's first stage
        // reads it.
        prefs.localPrefs.edit().putString("FAVORITE_PHOTOS_KEY", gson.toJson(stored)).commit();
        FavoritesStore store = new FavoritesStore(prefs, favourites, gson);

        Object photos = new FavoritePhotosMapper(store, 0).apply(prefs.localPrefs.getString("FAVORITE_PHOTOS_KEY", ""));
        // Stage 1 is the only stage run through LocalDb.io; stages 0 and 2 run directly on the
        // test thread.
        Object ids = io(() -> new FavoritePhotosMapper(store, 1).apply(photos));
        new FavoritePhotosMapper(store, 2).apply(ids);

        List<FavoritePhoto> moved = io(() -> favourites.getAll());
        // Of the three stored entries, two arrive: the entry with source 2 is not moved, while the
        // entry with null names is.
        assertEquals(2, moved.size());
        FavoritePhoto first = moved.get(0);
        assertEquals("p1", first.photoIdFromSource);
        assertEquals("Ann", first.userName);
        // albumId is not part of the stored JSON and is given -1 during the move.
        assertEquals(-1, first.albumId);
        // The null user name of the third entry becomes an empty string, and its source 7 is kept.
        assertEquals("", moved.get(1).userName);
        assertEquals(7, moved.get(1).source);
        // The final stage removes the old key, so a later start finds nothing left to move.
        assertFalse(prefs.localPrefs.contains("FAVORITE_PHOTOS_KEY"));
    }

    @Test
    public void pagesFollowTheLastIdInIdOrder() throws Exception {
        // insertAll returns the new row ids in insert order; the last id is compared with the
        // final cursor below.
        List<Long> ids = io(() -> favourites.insertAll(Arrays.asList(favourite("a"), favourite("b"), favourite("c"))));
        List<String> pages = new ArrayList<>();
        long lastId = 0L;
        for (int page = 0; page < 3; page++) {
            // The lambda needs an effectively final copy of the cursor.
            long after = lastId;
            List<FavoritePhoto> found = io(() -> favourites.getPageAfter(after, 2));
            StringBuilder names = new StringBuilder();
            for (FavoritePhoto photo : found) {
                names.append(photo.photoIdFromSource);
                // The cursor moves to the last row seen; an empty page leaves it where it was.
                lastId = photo.id;
            }
            pages.add(names.toString());
        }
        // With a page size of 2 over three rows, the query after 0 gives a and b, the query after
        // b's id gives c, and the query after c's id gives nothing.
        assertEquals(Arrays.asList("ab", "c", ""), pages);
        assertEquals(ids.get(2), Long.valueOf(lastId));
    }

    @Test
    public void aKeyRemovesItsFavouriteAndAClashAbortsTheBatch() throws Exception {
        long id = io(() -> favourites.insert(favourite("a")));
        FavoritePhoto clash = favourite("b");
        // Giving the second row the first row's primary key makes its insert conflict.
        clash.id = id;
        boolean aborted = false;
        try {
            io(() -> favourites.insertAll(Arrays.asList(favourite("c"), clash)));
        } catch (Exception expected) {
            aborted = true;
        }
        // The whole batch fails, so c is not kept either; after a is deleted, the table is empty.
        assertTrue(aborted);
        // deleteByKey returns the number of rows it removed, which is 1 for row a here.
        assertEquals(Integer.valueOf(1), io(() -> favourites.deleteByKey("a", 1, -1)));
        assertEquals(0, io(() -> favourites.getAll()).size());
    }
}
