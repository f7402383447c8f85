/*
 * Opens the favourites tab on MainActivity with a local database and test server. It checks what
 * the tab shows for a signed-in user with favourites, a signed-in user without any, an anonymous
 * user, and favourites the older app kept in preferences. It also checks that the toolbar star
 * adds the favourites source to the selected feed sources or removes it, and switches its icon.
 * Favourites are written to the database before the screen opens. The Firebase sign-out in stop
 * makes each test start anonymous.
 */
package app.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.await;
import static testsupport.AppRun.graph;

import android.content.Intent;
import android.view.View;

import app.model.FavoritePhoto;
import app.model.FeedPhoto;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.data.models.firebase.FavoritePhotoFB;
import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;
import testsupport.LocalDb;

/** Favourites: the grid of a signed-in user's favourites, the login prompt for an anonymous one, the star that makes them a feed source. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesScreenTest {
    @Rule
    public final AppRun app = new AppRun();
    private MainActivity home;
    /**
     * Set by openFavourites from the home pager adapter; null until then.
     */
    private FavouritesFragment favourites;

    @Before
    public void start() {
        app.tutorialDone();
    }

    @After
    public void stop() {
        FirebaseAuth.getInstance().signOut();
    }

    /** A user signed in with Google, whom the server replacement knows. */
    private static void signIn() {
        // The next line reads the current user at once, so the sign-in is expected to complete
        // synchronously here.
        FirebaseAuth.getInstance().signInWithCredential(new AuthCredential("google.com", "token-favourites") {
        });
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // blockingGet waits until the server has created the user.
        graph().billingApi.get().createUser(new CreateUserBody(uid, "google", "Ann", "ann@example.org", null, "device-1", "Pixel", "35", "android")).blockingGet();
    }

    private void store(String... ids) throws Exception {
        List<FavoritePhoto> photos = new ArrayList<>();
        for (String id : ids) {
            // All favourites share one image from the test server.
            String image = app.server.url() + "/images/rose.png";
            photos.add(new FavoritePhoto(id, image, image, image, "user", "uid", "page", SourceType.SPLASHY.getId(), 13, false, 0L, 1024));
        }
        LocalDb.io(() -> graph().database.get().feedPhotoDao().insertAll(photos));
    }

    private void openFavourites() {
        home = app.open(MainActivity.class);
        // Reaches the tab by clicking its button, as a user would, and then takes the fragment
        // from the pager adapter.
        home.findViewById(R.id.favoritesButton).performClick();
        favourites = home.pagerAdapter.favouritesFragment;
        // Waits until the log-in view is bound and the view model has emitted a navigation event,
        // so the visibility assertions come after both.
        await("the favourites screen", () -> favourites.favoritesLogInView != null && favourites.getViewModel().navigationEvents.getValue() != null);
        AppRun.run();
    }

    private SplashyToolbar toolbar() {
        return (SplashyToolbar) favourites.getBinding().splashyToolbar;
    }

    private String shown() {
        StringBuilder ids = new StringBuilder();
        for (FeedPhoto photo : favourites.getAdapter().cells) {
            // Joined with spaces in adapter order, so each expected string also fixes the order.
            ids.append(ids.length() == 0 ? "" : " ").append(photo.photoIdFromSource);
        }
        return ids.toString();
    }

    private int loginsOpened() {
        int opened = 0;
        // Drains every started intent and counts the LoginActivity ones, so a call also discards
        // older intents.
        for (Intent intent; (intent = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened += intent.getComponent().getClassName().equals(LoginActivity.class.getName()) ? 1 : 0;
        }
        return opened;
    }

    private List<Integer> selectedSources() {
        return graph().sessionStore.get().getSelectedSourceIds();
    }

    @Test
    public void aSignedInUserSeesTheirFavouritesAndTheStarMakesThemAFeedSource() throws Exception {
        store("fav-a", "fav-b", "fav-c");
        signIn();
        openFavourites();
        // Waits on the count, since the favourites arrive after the screen opens.
        await("the favourites", () -> favourites.getAdapter().getItemCount() == 3);

        assertEquals("fav-a fav-b fav-c", shown());
        // For a signed-in user with favourites, both the log-in prompt and the empty view are
        // gone.
        assertEquals(View.GONE, favourites.favoritesLogInView.getRoot().getVisibility());
        assertEquals(View.GONE, favourites.emptyView.getVisibility());

        // The first star tap adds the favourites source, switches the icon to selected, and the
        // feed then shows a stored favourite.
        toolbar().getInfoButton().performClick();
        AppRun.run();
        assertTrue(selectedSources().contains(SourceType.FAVORITES.getId()));
        // getCreatedFromResId gives the drawable resource the button now shows.
        assertEquals(R.drawable.collections_star_selected, shadowOf(toolbar().getInfoButton().getDrawable()).getCreatedFromResId());
        await("the favourites in the feed", () -> home.pagerAdapter.feedFragment.getAdapter().cells.stream().anyMatch(photo -> photo.photoIdFromSource.equals("fav-b")));

        // A second tap removes the source and restores the unselected icon.
        toolbar().getInfoButton().performClick();
        AppRun.run();
        assertFalse(selectedSources().contains(SourceType.FAVORITES.getId()));
        assertEquals(R.drawable.collections_star_not_selected, shadowOf(toolbar().getInfoButton().getDrawable()).getCreatedFromResId());
    }

    /** Favourites that the older app kept in its preferences are in the tab after the start, which moves them into the database. */
    @Test
    public void favouritesKeptByTheOlderAppShowAfterTheStart() throws Exception {
        String image = app.server.url() + "/images/rose.png";
        List<FavoritePhotoFB> kept = Arrays.asList(
                new FavoritePhotoFB("u1", "old-a", "a1", "Ann", null, image, image, SourceType.SPLASHY.getId(), image, "page1", null),
                new FavoritePhotoFB("u2", "old-b", "a2", "Bob", null, image, image, SourceType.UNSPLASH.getId(), image, "page2", null));
        // The kept favourites are a Gson JSON list under FAVORITE_PHOTOS_KEY. commit writes them
        // synchronously before the app starts.
        app.prefs().localPrefs.edit().putString("FAVORITE_PHOTOS_KEY", new Gson().toJson(kept)).commit();
        signIn();
        openFavourites();
        await("the favourites", () -> favourites.getAdapter().getItemCount() == 2);

        // Both kept photos appear in list order, under the ids old-a and old-b.
        assertEquals("old-a old-b", shown());
        // The preference key is gone once the move is done.
        assertFalse(app.prefs().localPrefs.contains("FAVORITE_PHOTOS_KEY"));
    }

    @Test
    public void anAnonymousUserSeesTheLoginPromptAndEveryTapOpensLogin() throws Exception {
        store("fav-a");
        openFavourites();
        // Captured before any tap, so the test can show that the star leaves them unchanged.
        List<Integer> sources = selectedSources();

        // The stored favourites are not shown: the prompt stands in front of the grid.
        assertEquals(View.VISIBLE, favourites.favoritesLogInView.getRoot().getVisibility());
        assertEquals(0, favourites.getAdapter().getItemCount());
        // Discards intents started while opening, so the next count covers only the button tap.
        loginsOpened();
        favourites.favoritesLogInView.getRoot().findViewById(R.id.unlockFavoritesButton).performClick();
        AppRun.run();
        assertEquals(1, loginsOpened());

        toolbar().getInfoButton().performClick();
        AppRun.run();
        // Counted afresh since the previous drain: the star also opens login once for an anonymous
        // user, and the selected sources stay as they were.
        assertEquals(1, loginsOpened());
        assertEquals(sources, selectedSources());
    }

    @Test
    public void aSignedInUserWithoutFavouritesSeesTheEmptyState() {
        signIn();
        openFavourites();

        // With nothing stored, the grid is empty, the prompt is hidden and the empty view is
        // shown.
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.favoritesLogInView.getRoot().getVisibility());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
    }
}
