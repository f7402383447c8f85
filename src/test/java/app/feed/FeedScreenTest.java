/*
 * Opens the home screen through the AppRun rule after its tutorialDone step, waits until the feed
 * fragment's adapter holds photos from the server, and checks each photo's source and image URL.
 * It then clicks the second card and checks that the started intent opens PhotoDetailsActivity
 * with that card's photo URL in its args.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.await;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FeedPhoto;
import app.photo.feed.PhotoCardViewHolder;

import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The feed: the photo cards of the chosen sources, and a tap that opens their details. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    @Rule
    public final AppRun app = new AppRun();

    @Before
    public void start() {
        app.tutorialDone();
    }

    @Test
    public void theFeedShowsItsSourcesPhotosAndATapOpensTheirDetails() {
        MainActivity home = app.open(MainActivity.class);
        FeedFragment feed = home.pagerAdapter.feedFragment;
        // The field check comes first, so the item count is read only once the adapter exists;
        // await keeps polling until both conditions hold.
        await("the feed's photos", () -> feed.adapter != null && feed.getAdapter().getItemCount() > 0);

        // Unsplash is the source chosen at first: its eight random photos, from the server replacement.
        assertEquals(8, feed.getAdapter().getItemCount());
        // Every cell must be an Unsplash photo whose image is served from the server's /images/
        // path, not just the first one.
        for (FeedPhoto photo : feed.getAdapter().cells) {
            assertEquals(SourceType.UNSPLASH.getId(), photo.source);
            assertTrue(photo.photoUrl.startsWith(app.server.url() + "/images/"));
        }
        RecyclerView grid = (RecyclerView) feed.getBinding().mainRecyclerView;
        // Position 1 is the second card, and the intent's args are later compared with
        // cells.get(1), so the two indexes must stay in step.
        PhotoCardViewHolder card = (PhotoCardViewHolder) grid.findViewHolderForAdapterPosition(1);
        // Waiting for the drawable makes sure the card is bound and its image loaded before the
        // click.
        await("the card's image", () -> ((ImageView) card.binding.image).getDrawable() != null);
        // Each getNextStartedActivity call removes one recorded start, so the empty loop clears
        // the queue and the next start recorded after the click is the details screen.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Screens the home screen starts of its own.
        }

        card.itemView.performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still receives it.
        await("the details screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The args are read back under this exact extra key, and their photoUrl has to be the
        // tapped cell's URL.
        PhotoDetailsActivity.Args args = details.getParcelableExtra("PhotoDetailsActivity::args");
        assertEquals(feed.getAdapter().cells.get(1).photoUrl, args.photoUrl);
    }
}
