/*
 * Writes rows through the repositories and DAOs the jobs use: two feed photos, a favourite, a
 * history entry and an unlocked photo. It closes the database, then opens it again with the same
 * context and reads every row back. The checks show what survives a close and reopen, including
 * the feed order and the unlocked photo's equality.
 */
package app.db;

import static testsupport.LocalDb.io;
import static testsupport.LocalDb.photo;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import testsupport.LocalDb;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.FavoritePhoto;
import app.model.HistoryPhoto;
import app.model.UnlockedPhoto;
import app.repository.FeedPhotoRepository;
import app.repository.UnlockedPhotosRepository;
import art.splashy.splashy.data.database.SplashyDatabase;

/** The job: a fresh install opens the database from its asset, and what the jobs store comes back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    @Test
    public void rowsStoredByTheJobsComeBackAfterReopening() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SplashyDatabase db = LocalDb.open(context);
        io(() -> {
            FeedPhotoRepository feed = new FeedPhotoRepository(db.historyDao());
            feed.insertPhoto(photo("a", 1));
            // Both photos are inserted at position 1. The later one, b, takes position 1 and
            // pushes a back to 2, as the first check below shows.
            feed.insertPhoto(photo("b", 1));
            db.feedPhotoDao().insertAll(Collections.singletonList(
                    new FavoritePhoto("f", "url", "thumb", "high", "user", "uid", "page", 2, 0, false, 0L, 1280)));
            db.favoritePhotoDao().replacePhoto(new HistoryPhoto("h", "url", "thumb", "high", "user", "uid", "page", 2, 7, 0L));
            // The returned id only serves as the Callable's result; nothing checks it.
            return new UnlockedPhotosRepository(db.unlockedPhotosDao()).unlockedPhotosDao.insertAndGetId(new UnlockedPhoto("u", 9, 0L, 4));
        });
        // Closing the first instance means every check below goes through a newly opened database.
        db.close();

        SplashyDatabase reopened = LocalDb.open(context);
        io(() -> {
            assertEquals("b@1 a@2", LocalDb.order(reopened.historyDao().getPhotos()));
            // getPhoto(1L) is expected to return b, the photo now at position 1.
            assertEquals("b", new FeedPhotoRepository(reopened.historyDao()).getPhoto(1L).photoIdFromSource);
            List<FavoritePhoto> favourites = reopened.feedPhotoDao().getPageAfter(0L, 10);
            assertEquals(1, favourites.size());
            // The test expects the stored favourite to read back with albumId -1.
            assertEquals(-1, favourites.get(0).albumId);
            assertEquals("h", reopened.favoritePhotoDao().getLastPhoto().photoIdFromSource);
            // The comparison uses UnlockedPhoto.equals, so the read-back row must match a newly
            // built photo with the same values.
            assertEquals(Collections.singletonList(new UnlockedPhoto("u", 9, 0L, 4)), reopened.unlockedPhotosDao().getAll());
            return null;
        });
        reopened.close();
    }
}
