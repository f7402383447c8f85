/*
 * Builds HistoryScheduler, HistoryRemote and HistoryRepository directly on a PhotoDao from a local
 * SplashyDatabase. It calls their suspend invoke from Java through runBlocking, passing the
 * continuation as the lambda's second argument. Each test opens a new database before it runs and
 * closes it afterwards, and photos are written through LocalDb.io.
 */
package app.domain.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.LocalDb.io;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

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

/** The history screen's use cases as the history module builds them: clear the history, count it, observe the count. */
@RunWith(RobolectricTestRunner.class)
public class HistoryUseCasesTest {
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

    private void store(String... ids) throws Exception {
        io(() -> {
            for (String id : ids) {
                // replacePhoto stores by id, so a repeated id replaces the existing row instead of
                // adding one.
                history.replacePhoto(new HistoryPhoto(id, "url", "thumb", "high", "user", "uid", "page", 1, -1, 0L));
            }
            return null;
        });
    }

    @Test
    public void clearingSaysWhetherAnythingWasRemoved() throws Exception {
        HistoryScheduler clearHistory = new HistoryScheduler(Dispatchers.getIO(), history);
        // On an empty history, clearing returns false.
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> clearHistory.invoke(done)));

        store("a", "b");
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> clearHistory.invoke(done)));
        assertEquals(0, io(() -> history.getPhotosAfter(Long.MAX_VALUE)).size());
    }

    @Test
    public void theCountAndTheObservedCountFollowTheStoredPhotos() throws Exception {
        // Three writes with two distinct ids: the second "a" replaces the first, so both counts
        // are 2.
        store("a", "b", "a");
        HistoryRemote count = new HistoryRemote(Dispatchers.getIO(), history);
        assertEquals(Long.valueOf(2L), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> count.invoke(done)));
        HistoryRepository observed = new HistoryRepository(history);
        // FlowKt.first takes the first emitted count and ends collection, so runBlocking returns.
        assertEquals(Long.valueOf(2L), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.first(observed.invoke(), done)));
    }
}
