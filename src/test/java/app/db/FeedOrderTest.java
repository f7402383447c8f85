/*
 * Each test opens a fresh database and stores five photos. It then applies one ordering call
 * through the DAO inside io and compares the whole feed, which LocalDb.order renders as
 * "id@position" text. Move and swap calls take a photo read back with stored(), so the photo
 * carries its database id.
 */
package app.db;

import static testsupport.LocalDb.io;
import static testsupport.LocalDb.order;
import static testsupport.LocalDb.photo;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testsupport.LocalDb;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.dao.PhotoOrderManager;
import app.model.FeedPhoto;
import app.repository.FeedPhotoRepository;
import art.splashy.splashy.data.database.SplashyDatabase;

/** The ordering rules of the main feed (PhotoOrderManager through the Room DAO), on a feed a@1 … e@5. */
@RunWith(RobolectricTestRunner.class)
public class FeedOrderTest {
    private SplashyDatabase db;
    private PhotoOrderManager feed;

    @Before
    public void fiveStoredPhotos() throws Exception {
        db = LocalDb.open(RuntimeEnvironment.getApplication());
        feed = db.historyDao();
        // Appending from position 0 numbers the photos from 1, which gives the starting feed a@1
        // to e@5.
        io(() -> feed.appendPhotos(Arrays.asList(photo("a", 0), photo("b", 0), photo("c", 0), photo("d", 0), photo("e", 0)), 0L));
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Reads the feed in its own io call after the change returns, so the text reflects the
     * change's result.
     */
    private String after(Callable<?> change) throws Exception {
        io(change);
        return io(() -> order(feed.getPhotos()));
    }

    /**
     * Finds a stored row by source id. An unknown id fails the test with an AssertionError that
     * names the id.
     */
    private FeedPhoto stored(String id) throws Exception {
        return io(() -> {
            for (FeedPhoto photo : feed.getPhotos()) {
                if (photo.photoIdFromSource.equals(id)) {
                    return photo;
                }
            }
            throw new AssertionError(id);
        });
    }

    @Test
    public void appendingReplacesTheFeedAndNumbersOnFromThePosition() throws Exception {
        // Appending from position 7 drops a to e entirely and numbers the new photos from 8 on.
        assertEquals("x@8 y@9", after(() -> feed.appendPhotos(Arrays.asList(photo("x", 0), photo("y", 0)), 7L)));
    }

    @Test
    public void insertingShiftsTheLaterPhotosUp() throws Exception {
        // Inserting with 3 puts n at 4, just after position 3, and d and e each move up by one.
        assertEquals("a@1 b@2 c@3 n@4 d@5 e@6", after(() -> feed.insertPhotoShifting(3L, photo("n", 0))));
    }

    @Test
    public void aPhotoAheadMovesBackToJustAfterThePosition() throws Exception {
        FeedPhoto e = stored("e");
        // e, at 5, moved backward with 2 lands at 3, just after b. c and d each move up one place
        // to fill the gap.
        assertEquals("a@1 b@2 e@3 c@4 d@5", after(() -> feed.movePhotoBackward(2L, e)));
    }

    @Test
    public void aPhotoBehindMovesForwardToThePosition() throws Exception {
        FeedPhoto b = stored("b");
        // b, at 2, moved forward with 4 lands at 4. c and d slide down to 2 and 3, and e keeps 5.
        assertEquals("a@1 c@2 d@3 b@4 e@5", after(() -> feed.movePhotoForward(4L, b)));
    }

    @Test
    public void swappingTradesPlacesWithThePhotoAtThePosition() throws Exception {
        FeedPhoto b = stored("b");
        // Only b and c change places; every other photo keeps its position.
        assertEquals("a@1 c@2 b@3 d@4 e@5", after(() -> feed.swapPhotoPosition(3L, b)));
    }

    @Test
    public void removingClosesTheGapAndAnUnknownPhotoChangesNothing() throws Exception {
        FeedPhoto c = stored("c");
        // removePhoto returns the number of deleted rows: 1 for c and 0 for a photo never stored.
        // Afterwards d and e move down to close the gap.
        assertEquals(Integer.valueOf(1), io(() -> feed.removePhoto(c)));
        assertEquals(Integer.valueOf(0), io(() -> feed.removePhoto(photo("zz", 0))));
        assertEquals("a@1 b@2 d@3 e@4", io(() -> order(feed.getPhotos())));
    }

    @Test
    public void onePhotoStaysAtEachPosition() throws Exception {
        // twin is given position 2, which b already holds. After the duplicates are removed the
        // test expects b, the earlier row, to remain.
        FeedPhoto twin = photo("twin", 2);
        assertEquals("a@1 b@2 c@3 d@4 e@5", after(() -> {
            feed.insertPhoto(twin);
            feed.removeDuplicatePositions();
            return null;
        }));
    }

    @Test
    public void theRepositoryStoresAnEqualPhotoOnlyOnceAndShiftsNothingForIt() throws Exception {
        FeedPhotoRepository repository = new FeedPhotoRepository(feed);
        // For a photo equal to the stored d, the repository returns 0 and inserts nothing.
        // Position 2 still holds b, so no photo was shifted for it.
        assertEquals(Long.valueOf(0L), io(() -> repository.insertPhoto(photo("d", 2))));
        assertEquals("a@1 b@2 c@3 d@4 e@5", io(() -> order(feed.getPhotos())));
        assertEquals("b", io(() -> repository.getPhoto(2L).photoIdFromSource));
    }
}
