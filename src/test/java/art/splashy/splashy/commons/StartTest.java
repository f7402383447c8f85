package art.splashy.splashy.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads.RewardedAdManager;
import app.model.Album;
import app.pager.TabsPagerAdapter;

import art.splashy.splashy.R;
import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.mandatory_update.views.MandatoryUpdateActivity;
import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/** The start: the application builds the object graph, and the launcher opens the home screen through it, or in its place the welcome screen or the forced update. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRun run = new AppRun();

    /** The launcher before the tutorial is done: the welcome screen opens in the home screen's place. */
    @Test
    public void aFirstRunStartsAtTheWelcomeScreen() {
        MainActivity home = run.open(MainActivity.class);

        assertEquals(WelcomeScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** Settings that ask for a newer app than this one replace the home screen with the forced update. */
    @Test
    public void settingsAskingForANewerAppOpenTheForcedUpdate() {
        run.tutorialDone();
        MainActivity home = run.open(MainActivity.class);
        run.app().appComponent.firebaseSettingsRepository.get().settingsSubject.onNext(
                new Gson().fromJson("{\"minAppVersions\":{\"android\":3030000}}", SplashySettings.class));

        assertTrue(AppRun.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent update = shadowOf(home).getNextStartedActivity();
        assertEquals(MandatoryUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, update.getFlags());
    }

    /**
     * The home screen gets its view model and four sections from its injected factories, and each section its own
     * when its nav bar button shows it; its view model stores the server's albums; the Facebook SDK is up and the
     * rewarded ad loads once the ads SDK is ready.
     */
    @Test
    public void homeScreenOpensThroughTheGraph() {
        run.tutorialDone();
        MainActivity activity = run.open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        TabsPagerAdapter tabs = activity.pagerAdapter;
        assertSame(tabs, activity.getMainBinding().viewPager.getAdapter());
        assertEquals(4, tabs.getItemCount());
        assertNotNull(activity.viewModel);
        int[] navBar = {R.id.feedButton, R.id.sourcesButton, R.id.favoritesButton, R.id.settingsButton};
        for (int page : new int[] {1, 2, 3, 0}) {
            activity.findViewById(navBar[page]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.getMainBinding().viewPager.getCurrentItem());
        }
        assertNotNull(tabs.feedFragment.viewModel);
        assertNotNull(tabs.sourcesParentFragment.sourcesFragment.viewModel);
        assertNotNull(tabs.favouritesFragment.viewModel);
        assertNotNull(tabs.settingsFragment.viewModel);
        assertTrue(AppRun.idleUntil(() -> !storedAlbums().isEmpty()));
        assertTrue(FacebookSdk.isInitialized());
        assertEquals(RewardedAdManager.AdState.READY, run.app().rewardedAdLoaderUseCase.adState.getValue());
    }

    private static List<Album> storedAlbums() {
        return Single.fromCallable(SplashyDatabase.instance.albumDao()::getAlbums).subscribeOn(Schedulers.io()).blockingGet();
    }
}
