/*
 * Each test subscribes a TestObserver to a DAO stream, waits for its first value, changes the
 * table in io, and waits for the next value. awaitCount blocks until that many values have
 * arrived, so values().get(1) is the list emitted after the change. Each observer is disposed
 * before @After closes the database.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.LocalDb.io;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Album;
import app.model.UnlockedPhoto;
import art.splashy.splashy.data.database.SplashyDatabase;
import testsupport.LocalDb;

/** The Rx streams the grids and the splash screen use: unlocked photos and albums, each re-emitted when its table changes. */
@RunWith(RobolectricTestRunner.class)
public class ObservedTablesTest {
    private SplashyDatabase db;

    @Before
    public void open() {
        db = LocalDb.open(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void anUnlockedPhotoReachesTheWatchersAndUnlocksItsFeedCopy() throws Exception {
        TestObserver<List<UnlockedPhoto>> watcher = db.unlockedPhotosDao().observeAll().test();
        // The first value is the table as it stands, which is empty on a fresh database, so the
        // list after the insert is the second value.
        assertTrue(watcher.awaitCount(1).values().get(0).isEmpty());
        // The insert runs through io, not on the observer's subscription, and the stream is
        // expected to emit the new contents on its own.
        io(() -> db.unlockedPhotosDao().insertAndGetId(new UnlockedPhoto("p", 4, 0L, 4)));
        List<UnlockedPhoto> unlocked = watcher.awaitCount(2).values().get(1);
        // ViewModelCallbacks and GetWallpaperPhotosUseCase probe with id 0: equality leaves the id out.
        assertTrue(unlocked.contains(new UnlockedPhoto("p", 4, 0L, 4)));
        watcher.dispose();
    }

    @Test
    public void clearingTheAlbumsReportsTheRowsAndEmptiesTheStream() throws Exception {
        io(() -> db.albumDao().insertAlbums(Arrays.asList(
                new Album("one", "about", "cover", null, false, 11, 0),
                new Album("two", "about", "cover", "credit", true, 12, 0))));
        // Subscribing after the insert makes the first value already hold both albums.
        TestObserver<List<Album>> watcher = db.albumDao().observeAlbums().test();
        assertEquals(2, watcher.awaitCount(1).values().get(0).size());
        // subscribeOn moves the delete onto the io scheduler, and blockingGet waits for the count
        // of deleted rows, here 2.
        assertEquals(Integer.valueOf(2), db.albumDao().rxClearTable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet());
        // After the clear, the stream's next value is an empty list.
        assertEquals(Collections.emptyList(), watcher.awaitCount(2).values().get(1));
        watcher.dispose();
    }
}
