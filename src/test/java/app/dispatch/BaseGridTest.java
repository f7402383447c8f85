/*
 * Opens MainActivity with chosen feed sources and exercises the feed fragment's grid against a
 * local test server and database. It checks that a tap opens one details screen until the grid
 * resumes, and that the next page is asked for once near the end. It also checks that
 * pull-to-refresh empties the grid and reloads it, and that unlocked photos or a premium user hide
 * the premium ribbon. The helpers share the home and feed fields that openFeed sets, so each test
 * calls openFeed before using them. Request counts come from the server's recorded paths and tap
 * counts from analytics events, and the tests compare them with values captured before each
 * action.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.await;
import static testsupport.AppRun.graph;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedFragment;
import app.model.FavoritePhoto;
import app.model.FeedPhoto;
import app.model.UnlockedPhoto;
import app.network.BillingApi;
import app.photo.feed.PhotoCardViewHolder;
import app.rxevents.GridRefreshEvent;

import art.splashy.splashy.data.billing.models.api.requests.CreateAndroidPaymentBody;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRun;
import testsupport.LocalDb;

/** The grid base's rules, on the feed as the home screen shows it: taps, paging, refresh, reloads and ribbons. */
@RunWith(RobolectricTestRunner.class)
public class BaseGridTest {
    @Rule
    public final AppRun app = new AppRun();
    private MainActivity home;
    private FeedFragment feed;
    /**
     * A running total, because getNextStartedActivity hands each intent out only once.
     */
    private int detailsOpened;

    @Before
    public void start() {
        app.tutorialDone();
    }

    private void openFeed(int photos, Integer... sources) {
        // Stored before the activity opens, so the feed's first load sees these source ids.
        graph().sessionStore.get().setSelectedSourceIds(Arrays.asList(sources));
        home = app.open(MainActivity.class);
        feed = home.pagerAdapter.feedFragment;
        // The grid loads again once the start has published the user.
        await("the user", () -> graph().promoCodeRepository.get().userSubject.getValue() != null);
        AppRun.run();
        awaitCells(photos);
    }

    private void awaitCells(int photos) {
        // Checks that feed.adapter is non-null before reading the item count.
        await(photos + " photos", () -> feed.adapter != null && feed.getAdapter().getItemCount() == photos);
    }

    private void favourites(int from, int to) throws Exception {
        List<FavoritePhoto> photos = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Every favourite points at the same image served by the test server.
            String image = app.server.url() + "/images/teal.png";
            // Ids take the form fav-<n>, which the refresh test counts by prefix.
            photos.add(new FavoritePhoto("fav-" + i, image, image, image, "user", "uid", "page", SourceType.SPLASHY.getId(), 13, false, 0L, 1024));
        }
        LocalDb.io(() -> graph().database.get().feedPhotoDao().insertAll(photos));
    }

    private RecyclerView grid() {
        return (RecyclerView) feed.getBinding().mainRecyclerView;
    }

    private int scrollTo(int position) {
        return AppRun.scroll(feed, position);
    }

    private PhotoCardViewHolder card(int position) {
        scrollTo(position);
        AppRun.run();
        return (PhotoCardViewHolder) grid().findViewHolderForAdapterPosition(position);
    }

    private void tap(int position) {
        PhotoCardViewHolder card = card(position);
        await("the card's image", () -> ((ImageView) card.binding.image).getDrawable() != null);
        card.itemView.performClick();
        AppRun.run();
    }

    /** The details screens opened so far. */
    private int detailsOpened() {
        for (Intent intent; (intent = shadowOf(home).getNextStartedActivity()) != null; ) {
            // Counts only details intents; any other started activity is drained without being
            // counted.
            detailsOpened += intent.getComponent().getClassName().equals(PhotoDetailsActivity.class.getName()) ? 1 : 0;
        }
        return detailsOpened;
    }

    /** The taps that the grid handed on, as its analytics event records them (the stand-in keeps them for the process). */
    private static int tapsHandedOn() {
        // Counts feed_show_details events across the whole list, so tests record a value before
        // acting and compare the difference.
        return (int) FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.stream().filter(event -> event.name.equals("feed_show_details")).count();
    }

    @Test
    public void aTapOpensOneDetailsScreenUntilTheGridResumes() {
        openFeed(8, SourceType.UNSPLASH.getId());
        int before = tapsHandedOn();

        // While the first details screen is pending, a second tap is not handed on: the count
        // rises by only one.
        tap(1);
        await("the details", () -> detailsOpened() == 1);
        tap(2);
        assertEquals(before + 1, tapsHandedOn());

        // Leaving and returning to the home screen lets the next tap through, which opens a second
        // details screen.
        app.leaveAndComeBack(home);
        tap(3);
        assertEquals(before + 2, tapsHandedOn());
        await("the details again", () -> detailsOpened() == 2);
    }

    @Test
    public void theNextPageIsAskedOnceNearTheEndOfAFeedOfTwentyOrMore() throws Exception {
        openFeed(8, SourceType.UNSPLASH.getId(), SourceType.FAVORITES.getId());
        // Baseline count of random-photo requests made while opening the feed.
        int asked = requests("/photos/random");
        // Fewer than 20 photos: the end of the grid asks for nothing.
        scrollTo(7);
        assertFalse(feed.loading);

        // Pulled to refresh, the grid shows the favourites stored since.
        favourites(1, 25);
        // The refresh reloads from the first page: 25 stored favourites plus 8 random photos give
        // 33 cells, at the cost of one more random-photo request.
        feed.onRefresh();
        awaitCells(33);
        assertEquals(asked + 1, requests("/photos/random"));
        // The first visible position and the cards shown, plus 10, must reach the 33 photos.
        assertEquals(18 + 4, scrollTo(18));
        assertFalse(feed.loading);
        assertEquals(asked + 1, requests("/photos/random"));

        // Once asked, no other page is asked while it loads.
        assertEquals(20 + 4, scrollTo(20));
        // 26 + 10 also reaches 33, but the page is still loading, so no second request goes out.
        // The page adds 8 photos, for 41 in total.
        assertEquals(22 + 4, scrollTo(22));
        awaitCells(41);
        // Two requests beyond the baseline: one for the refresh and one for the page.
        assertEquals(asked + 2, requests("/photos/random"));
        assertFalse(feed.loading);
    }

    @Test
    public void pullToRefreshEmptiesTheGridAndStartsAgainFromTheFirstPage() throws Exception {
        // 35 favourites are stored before opening. The first page holds 38 cells, 30 of them
        // favourites as the count after refresh confirms, and scrolling on raises the total to 51.
        favourites(1, 35);
        openFeed(38, SourceType.FAVORITES.getId(), SourceType.UNSPLASH.getId());
        scrollTo(30);
        awaitCells(51);
        scrollTo(0);

        // What the pull-to-refresh layout calls once a pull is let go.
        feed.onRefresh();
        // onRefresh empties the adapter synchronously, before any reload arrives.
        assertEquals(0, feed.getAdapter().getItemCount());
        awaitCells(38);
        int favourites = 0;
        for (FeedPhoto photo : feed.getAdapter().cells) {
            favourites += photo.photoIdFromSource.startsWith("fav-") ? 1 : 0;
        }
        // After the refresh, the first page again holds 30 favourites, so paging restarted from
        // the beginning.
        assertEquals(30, favourites);
    }

    /** The album's photos by id, a star after those that show the premium ribbon. */
    private String ribbons() {
        TreeMap<String, String> shown = new TreeMap<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            PhotoCardViewHolder card = card(i);
            String id = feed.getAdapter().cells.get(i).photoIdFromSource;
            // A TreeMap keyed by id puts the result in id order, independent of the grid's order.
            shown.put(id, id + (card.binding.badge.getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return String.join(" ", shown.values());
    }

    private int requests(String path) {
        int count = 0;
        // Copies the list first, so requests the server records during the count do not disturb
        // the loop.
        for (String request : new ArrayList<>(app.server.requests)) {
            // Counts requests whose text ends with the path.
            count += request.endsWith(path) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void anUnlockedPhotoShowsNoRibbonAndARefreshEventOrAPremiumUserReloadsTheGridWithoutRibbons() throws Exception {
        // Stores 1202 as unlocked before the feed opens; in the expected string only 1204 carries
        // a ribbon.
        LocalDb.io(() -> graph().userDao.get().insertAndGetId(new UnlockedPhoto("1202", 12, 0L)));
        openFeed(4, 12);
        assertEquals("1201 1202 1203 1204*", ribbons());
        int asked = requests("/feed");
        // Posting a GridRefreshEvent on the app's bus makes the grid request /feed once more.
        graph().rxBus.get().postValue(new GridRefreshEvent(), GridRefreshEvent.class);
        await("the grid's reload", () -> requests("/feed") == asked + 1);
        awaitCells(4);

        // The server replacement records a payment; the user the app reads back is premium, and the grid reloads.
        BillingApi billing = graph().billingApi.get();
        billing.createUser(new CreateUserBody("uid-paid", "google", "Ann", "ann@example.org", null, "device-1", "Pixel", "35", "android")).blockingGet();
        // The server accepts only this purchase token.
        app.server.paymentVerifier = "purchase-token"::equals;
        billing.createAndroidPayment(new CreateAndroidPaymentBody("uid-paid", "android_monthly", "purchase-token")).blockingGet();
        // Reading the user back makes the adapter set hideRibbons, and the grid reloads.
        graph().promoCodeRepository.get().fetchUser("uid-paid").subscribe();
        await("the premium user", () -> feed.getAdapter().hideRibbons);
        await("the grid's reload", () -> requests("/feed") == asked + 2);
        awaitCells(4);
        // After the reload, 1204 has lost its star too.
        assertEquals("1201 1202 1203 1204", ribbons());
    }
}
