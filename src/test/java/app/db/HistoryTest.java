/*
 * Each test opens a fresh database and works on the history rows through the DAO returned by
 * favoritePhotoDao. The tests check that replacing a photo keeps one row per photo, that pages
 * read downwards from a given id, and that the suspending count and delete calls work. Rows come
 * from entry(), so they differ only in the source id.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static testsupport.LocalDb.io;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.dao.PhotoDao;
import app.model.HistoryPhoto;
import art.splashy.splashy.data.database.SplashyDatabase;
import testsupport.LocalDb;

/** Wallpaper history: one entry per photo, newest last, read back in pages of 30 from an id downwards. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private SplashyDatabase db;
    private PhotoDao history;

    @Before
    public void open() {
        db = LocalDb.open(RuntimeEnvironment.getApplication());
        history = db.favoritePhotoDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static HistoryPhoto entry(String id) {
        // All entries share these fixed values, so the source id is the only thing that tells rows
        // apart.
        return new HistoryPhoto(id, "url", "thumb", "high", "user", "uid", "page", 1, -1, 0L);
    }

    @Test
    public void aPhotoSetAgainMovesToTheEndInsteadOfStandingTwice() throws Exception {
        io(() -> {
            history.replacePhoto(entry("a"));
            history.replacePhoto(entry("b"));
            // Setting a again after b replaces its first row instead of adding one. That makes b
            // the first row and a the last, with two rows in total.
            history.replacePhoto(entry("a"));
            return null;
        });
        assertEquals("b", io(() -> history.getFirstPhoto()).photoIdFromSource);
        assertEquals("a", io(() -> history.getLastPhoto()).photoIdFromSource);
        // Long.MAX_VALUE is above every id, so this page starts at the newest row and holds all
        // rows, up to 30.
        assertEquals(2, io(() -> history.getPhotosAfter(Long.MAX_VALUE)).size());
    }

    @Test
    public void pagesRunFromAnIdDownwardsThirtyAtATime() throws Exception {
        io(() -> {
            for (int i = 1; i <= 35; i++) {
                history.insert(entry("p" + i));
            }
            return null;
        });
        long newest = io(() -> history.getLastPhoto()).id;
        List<HistoryPhoto> first = io(() -> history.getPhotosAfter(newest));
        assertEquals(30, first.size());
        // The page includes its starting id, which is why p35 comes first. It then runs down 30
        // rows: p35, p34 … p6.
        assertEquals("p35", first.get(0).photoIdFromSource);
        assertEquals("p6", first.get(29).photoIdFromSource);
        // Starting at p6's id minus one skips the row already read and returns the remaining five,
        // p5 to p1.
        assertEquals(5, io(() -> history.getPhotosAfter(first.get(29).id - 1)).size());
    }

    @Test
    public void theSuspendingCountAndDeleteSeeTheStoredRows() throws Exception {
        // Summing the two returned values only gives the Callable something to return.
        io(() -> history.insert(entry("a")) + history.insert(entry("b")));
        // runBlocking lets Java call the suspend DAO methods: the lambda receives the continuation
        // as done, passes it on, and the call blocks until the result is ready.
        assertEquals(Long.valueOf(2L), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> history.countPhotos(done)));
        // deleteAll reports the two deleted rows, and the count that follows is 0.
        assertEquals(Integer.valueOf(2), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> history.deleteAll(done)));
        assertEquals(Long.valueOf(0L), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> history.countPhotos(done)));
    }
}
