/*
 * Robolectric tests for the history screen. Each test writes HistoryPhoto rows straight into the
 * local database through the photo DAO, opens HistoryActivity through AppRun and takes the
 * HistoryFragment from its container. Results are read from the fragment's adapter, waiting with
 * await until the expected cell count shows, because pages load asynchronously. setBefore has to
 * run before openHistory so the rows exist when the first page loads; the history field is set
 * either by openHistory or by the rotation test itself.
 */
package art.splashy.splashy.features.views.history.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.AppRun.await;
import static testsupport.AppRun.graph;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.db.dao.PhotoDao;
import app.history2.HistoryFragment;
import app.model.FeedPhoto;
import app.model.HistoryPhoto;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRun;
import testsupport.LocalDb;

/** History: the photos set as wallpaper before, newest first, a page at a time, and clearing it after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    @Rule
    public final AppRun app = new AppRun();
    private HistoryFragment history;

    /** Photos h1..hN set as wallpaper in that order. */
    private void setBefore(int count) throws Exception {
        // The DAO comes from the app graph, so the rows land in the same database the screen
        // reads.
        PhotoDao dao = graph().database.get().favoritePhotoDao();
        // The block has to return a value, as LocalDb.io also hands back query results (see
        // stored()); null is enough here.
        LocalDb.io(() -> {
            for (int i = 1; i <= count; i++) {
                String image = app.server.url() + "/images/amber.png";
                // Ids h1..hN are written in order, so hN is the newest; every row uses the same
                // image served by the test server.
                dao.replacePhoto(new HistoryPhoto("h" + i, image, image, image, "user", "uid", "page", 6, -1, 0L));
            }
            return null;
        });
    }

    private void openHistory(int shown) {
        HistoryActivity screen = app.open(HistoryActivity.class);
        history = (HistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.historyFragmentContainer);
        awaitCells(shown);
    }

    private void awaitCells(int shown) {
        // The adapter field is checked for null first because it may not exist yet right after the
        // fragment is created.
        await(shown + " photos", () -> history.adapter != null && history.getAdapter().getItemCount() == shown);
    }

    private int stored() throws Exception {
        // Queried with Long.MAX_VALUE as the bound; the tests expect the size to equal every
        // stored row (3 before clearing, 0 after).
        return LocalDb.io(() -> graph().database.get().favoritePhotoDao().getPhotosAfter(Long.MAX_VALUE)).size();
    }

    @Test
    public void theHistoryShowsEveryPhotoSetBeforeNewestFirstAPageAtATime() throws Exception {
        setBefore(70);
        // 70 rows, of which the first page shows 30.
        openHistory(30);

        // Scrolling to position 28, near the end of the 30 loaded, brings the next page up to 60;
        // position 58 then loads the last 10, reaching 70.
        AppRun.scroll(history, 28);
        awaitCells(60);
        AppRun.scroll(history, 58);
        awaitCells(70);
        // The end of the table: nothing more comes.
        AppRun.scroll(history, 68);
        // Runs all pending work so that any extra page load would already have happened before the
        // count is checked.
        AppRun.run();
        assertEquals(70, history.getAdapter().getItemCount());

        // A LinkedHashSet drops duplicates, so a size of 70 shows that no page repeated a photo.
        Set<String> ids = new LinkedHashSet<>();
        for (FeedPhoto photo : history.getAdapter().cells) {
            ids.add(photo.photoIdFromSource);
        }
        assertEquals(70, ids.size());
        // Newest first: h70, written last, leads and h1 ends at index 69.
        assertEquals("h70", history.getAdapter().cells.get(0).photoIdFromSource);
        assertEquals("h1", history.getAdapter().cells.get(69).photoIdFromSource);
    }

    /**
     * The toolbar's info button opens the clear confirm; run() lets the dialog appear before it is
     * fetched as the latest dialog.
     */
    private AlertDialog askToClear() {
        ((SplashyToolbar) history.getBinding().splashyToolbar).getInfoButton().performClick();
        AppRun.run();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theHistoryIsClearedOnlyAfterTheConfirm() throws Exception {
        setBefore(3);
        openHistory(3);
        SplashyToolbar toolbar = (SplashyToolbar) history.getBinding().splashyToolbar;
        assertEquals(View.VISIBLE, toolbar.getInfoButton().getVisibility());

        // The negative button must leave both the stored rows and the shown cells as they were.
        askToClear().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.run();
        assertEquals(3, stored());
        assertEquals(3, history.getAdapter().getItemCount());

        Dialog confirm = askToClear();
        // button1 is the dialog's positive button; confirming deletes the rows and empties the
        // adapter.
        confirm.findViewById(android.R.id.button1).performClick();
        awaitCells(0);
        assertEquals(0, stored());
        assertFalse(confirm.isShowing());
        await("the empty state", () -> history.emptyView.getVisibility() == View.VISIBLE);
        // With nothing left to clear, the info button is hidden.
        assertTrue(toolbar.getInfoButton().getVisibility() != View.VISIBLE);
    }

    @Test
    public void turningTheDeviceKeepsOneHistory() throws Exception {
        setBefore(3);
        // recreate plays a configuration change; the restored fragment must not be joined by a
        // second HistoryFragment.
        HistoryActivity screen = app.recreate(app.open(HistoryActivity.class));
        history = (HistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.historyFragmentContainer);
        awaitCells(3);

        int histories = 0;
        // Counts each HistoryFragment the manager holds; a duplicate added on recreation would
        // make this 2.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            histories += fragment instanceof HistoryFragment ? 1 : 0;
        }
        assertEquals(1, histories);
    }
}
