/*
 * Robolectric tests of the sources page on the home screen. openSources stores the wanted
 * selection in the session store, opens MainActivity, clicks the sources button and waits for the
 * "Coast" album row; every test calls it first because it sets home and sources. row, holder,
 * checked and tap find a row by title in the router's cells, scroll the list to it and read its
 * checkbox or click it, calling AppRun.run after each UI step so pending work lands before the
 * next read. feed lists the feed's photo ids so the tests can check which albums the selection
 * pulls in.
 */
package app.sources.cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppRun.await;
import static testsupport.AppRun.graph;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedFragment;
import app.model.FeedPhoto;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.main.views.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import source_preview.SourcePreviewFragment;

import testsupport.AppRun;

/** Sources: a tap selects or unselects a source (the last one stays), and a source's preview lists its photos. */
@RunWith(RobolectricTestRunner.class)
public class SourcesScreenTest {
    @Rule
    public final AppRun app = new AppRun();
    private MainActivity home;
    private SourcesFragment sources;

    @Before
    public void start() {
        app.tutorialDone();
    }

    /**
     * The selection is stored before the activity opens, so the screen starts with it.
     */
    private void openSources(Integer... selected) {
        graph().sessionStore.get().setSelectedSourceIds(Arrays.asList(selected));
        home = app.open(MainActivity.class);
        home.findViewById(R.id.sourcesButton).performClick();
        AppRun.run();
        sources = home.pagerAdapter.sourcesParentFragment.sourcesFragment;
        // Album rows come from the server, so the tests wait for "Coast" to appear before touching
        // any row.
        await("the albums", () -> row("Coast") >= 0);
    }

    /**
     * Linear search over the router's cells by title; returns -1 when no cell matches.
     */
    private int row(String title) {
        for (int i = 0; i < sources.router.getItemCount(); i++) {
            if (sources.router.cells.get(i).getTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A RecyclerView only keeps holders for laid-out rows, so the list is scrolled to the row and
     * the layout run before the holder is looked up.
     */
    private RecyclerView.ViewHolder holder(String title) {
        RecyclerView list = sources.requireView().findViewById(R.id.sourcesRecyclerView);
        list.scrollToPosition(row(title));
        AppRun.run();
        return list.findViewHolderForAdapterPosition(row(title));
    }

    private boolean checked(String title) {
        return ((CheckBox) holder(title).itemView.findViewById(R.id.sourceCheckBox)).isChecked();
    }

    private void tap(String title) {
        holder(title).itemView.performClick();
        AppRun.run();
    }

    /**
     * Sorted ids joined by single spaces, e.g. "1201 1202". Sorting keeps the check independent of
     * the feed's order.
     */
    private String feed() {
        FeedFragment feed = home.pagerAdapter.feedFragment;
        StringBuilder ids = new StringBuilder();
        feed.getAdapter().cells.stream().map(photo -> photo.photoIdFromSource).sorted().forEach(id -> ids.append(ids.length() == 0 ? "" : " ").append(id));
        return ids.toString();
    }

    @Test
    public void aTappedSourceIsStoredAndTheFeedShowsItsPhotos() {
        openSources(12);
        assertTrue(checked("Coast"));
        assertEquals(false, checked("Night"));

        tap("Night");
        assertTrue(checked("Night"));
        assertEquals(Arrays.asList(12, 13), graph().sessionStore.get().getSelectedSourceIds());
        // Album 12 adds 1201 to 1204 and album 13 adds 1301 to 1303; the feed must hold exactly
        // these ids.
        await("the album's photos in the feed", () -> feed().equals("1201 1202 1203 1204 1301 1302 1303"));
    }

    @Test
    public void theLastSelectedSourceStaysSelected() {
        // Unsplash and album 12 start selected. After Unsplash is unselected, Coast is the only
        // selected source, and a tap on it must leave it checked with [12] still stored.
        openSources(SourceType.UNSPLASH.getId(), 12);

        tap("Unsplash");
        assertEquals(false, checked("Unsplash"));
        tap("Coast");
        assertTrue(checked("Coast"));
        assertEquals(Arrays.asList(12), graph().sessionStore.get().getSelectedSourceIds());
    }

    @Test
    public void aSourcesPreviewListsItsPhotosAndBackReturnsToTheList() {
        openSources(SourceType.UNSPLASH.getId());

        // The preview button inside the row opens the preview; a click on the row itself would
        // toggle the selection instead.
        holder("Coast").itemView.findViewById(R.id.sourcePreviewButton).performClick();
        AppRun.run();
        // The preview replaces the sources list in the parent fragment's fragmentContainer.
        SourcePreviewFragment preview = (SourcePreviewFragment) home.pagerAdapter.sourcesParentFragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        await("the album's photos", () -> preview.adapter != null && preview.getAdapter().getItemCount() == 4);
        StringBuilder ids = new StringBuilder();
        for (FeedPhoto photo : preview.getAdapter().cells) {
            ids.append(photo.photoIdFromSource).append(' ');
        }
        // Each id is followed by a space, so the string ends with one.
        assertEquals("1201 1202 1203 1204 ", ids.toString());

        // Back pops the preview, and the container must hold the SourcesFragment again.
        home.onBackPressed();
        AppRun.run();
        assertTrue(home.pagerAdapter.sourcesParentFragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SourcesFragment);
    }
}
