/*
 * Reads the class names registered in the app's dispatching injector, builds each class the way
 * the app would, and checks that every field listed for it in INJECTED is non-null afterwards. The
 * service is created through its controller. Activities are built with an intent and injected by
 * an explicit call. Fragments get an argument bundle and are attached to one shared host activity.
 * The closing comparison makes the registered set and INJECTED match in both directions: a
 * registered class missing from the table throws at the split, and a table entry that is never
 * registered fails the assertEquals.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.favourites.FavouritesFragment;
import app.feed.FeedFragment;
import app.history2.HistoryFragment;

import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import source_preview.SourcePreviewFragment;
import testsupport.AppRun;

/** Every class that AppComponent.injectorMap() names gets its fields from the graph that SplashyApp builds. */
@RunWith(RobolectricTestRunner.class)
public class InjectorMapTest {
    @Rule
    public final AppRun run = new AppRun();

    /** The fields that each class's injector fills in. */
    private static final Map<String, String> INJECTED = new TreeMap<>(Map.ofEntries(
            Map.entry("MainActivity", "androidInjector pagerAdapter viewModelFactory sharedPreferencesHelper reviewFlow rxBus disposables"),
            Map.entry("PhotoDetailsActivity", "factory photoDetailsAdapter permissionHelper sharedPreferencesHelper launchReviewFlowUseCase reviewUseCase rewardedAdLoaderUseCase disposables"),
            Map.entry("LoginActivity", "premiumFeaturesViewPagerAdapter factory"),
            Map.entry("BuyPremiumActivity", "factory premiumFeaturesAdapter settingsRepository billingApi"),
            Map.entry("PurchaseSuccessfulActivity", "viewModelFactory"),
            Map.entry("SignOutConfirmationActivity", "viewModelFactory"),
            Map.entry("CancelSubscriptionConfirmationActivity", "factory"),
            Map.entry("ZalvoroWallpapersActivity", "viewModelFactory adapter"),
            Map.entry("WelcomeScreenActivity", "factory tracking"),
            Map.entry("PurchaseErrorActivity", "viewModelFactory"),
            Map.entry("LiveWallpaperForExistingUsersActivity", "factory"),
            Map.entry("ZenlaVanActivity", "sharedPreferencesHelper imageHelper factory disposables"),
            Map.entry("ShortcutActivity", "factory"),
            Map.entry("SettingsFragment", "factory linearLayoutManager adapter sharedPreferencesHelper"),
            Map.entry("FeedFragment", "factory"),
            Map.entry("SourcesFragment", "controller router"),
            Map.entry("RedeemCouponBottomSheet", "factory"),
            Map.entry("HistoryFragment", "factory"),
            Map.entry("FavouritesFragment", "factory"),
            Map.entry("SourcePreviewFragment", "factory"),
            Map.entry("SignOutDialogFragment", "signOutUseCase"),
            Map.entry("PromotePremiumDialogFragment", ""),
            Map.entry("RateUsDialogFragment", "sharedPreferencesHelper"),
            Map.entry("ScreenSelectionDialogFragment", ""),
            Map.entry("SplashyWallpaperService", "getPhotoForLiveWallpaperUseCase rxBus saveLatestPhotoToHistoryUseCase sharedPreferencesHelper")));

    /** The arguments that the app hands these sections when it makes them. */
    private static final Map<Class<?>, Parcelable> ARGS = Map.of(
            FeedFragment.class, new FeedFragment.FeedArgs(SourceType.MAIN_FEED, -1),
            FavouritesFragment.class, new FavouritesFragment.Args(SourceType.FAVORITES, -1),
            HistoryFragment.class, new HistoryFragment.HistoryArgs(SourceType.HISTORY, -1),
            SourcePreviewFragment.class, new SourcePreviewFragment.Args(SourceType.SPLASHY, 11, "Mountains", null, null));

    /**
     * Made as the app makes each: the service started, an activity with the intent it is opened with (injected as its
     * onCreate does), a section or dialog with its arguments, attached to a screen.
     */
    private Object injected(Class<?> type, FragmentActivity host) throws Exception {
        // create() runs the service's onCreate, and no separate inject call is made for it.
        if (type == SplashyWallpaperService.class) {
            return Robolectric.buildService(SplashyWallpaperService.class).create().get();
        }
        if (Activity.class.isAssignableFrom(type)) {
            // One intent is used for every activity; it carries arguments under the
            // PhotoDetailsActivity args key.
            Intent intent = new Intent().putExtra("PhotoDetailsActivity::args", new PhotoDetailsActivity.Args("url", SourceType.MAIN_FEED));
            // get() without create() leaves the activity before onCreate, so the inject call on
            // the next line fills its fields without running the rest of its start.
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).get();
            run.app().androidInjector().inject(activity);
            return activity;
        }
        // Needs a no-argument constructor; newInstance throws if it is missing or cannot be
        // reached.
        Fragment fragment = (Fragment) type.getDeclaredConstructor().newInstance();
        Bundle args = new Bundle();
        args.putParcelable("BaseGridFragment::args", ARGS.get(type));
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously before its fields are read. It is added
        // with a tag and no container, so no view is required.
        host.getSupportFragmentManager().beginTransaction().add(fragment, type.getName()).commitNow();
        return fragment;
    }

    @Test
    public void everyInjectableGetsItsFieldsFromTheGraph() throws Exception {
        // A single created FragmentActivity hosts every fragment in the loop.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        Map<String, String> injectedNow = new TreeMap<>();
        // The keys of the injectorFactories field are fully qualified class names, which
        // Class.forName loads on the next line.
        Map<String, ?> injectors = ReflectionHelpers.getField(run.app().androidInjector(), "injectorFactories");
        for (String name : injectors.keySet()) {
            Class<?> type = Class.forName(name);
            Object instance = injected(type, host);
            // A registered class absent from INJECTED gives null here, so split throws and the
            // test fails.
            String fields = INJECTED.get(type.getSimpleName());
            for (String field : fields.split(" ")) {
                // Skips the one empty token that "".split(" ") returns for entries with no checked
                // fields.
                if (!field.isEmpty()) {
                    assertNotNull(name + "." + field, ReflectionHelpers.getField(instance, field));
                }
            }
            injectedNow.put(type.getSimpleName(), fields);
        }
        // Fails when INJECTED names a class the injector does not register.
        assertEquals(INJECTED, injectedNow);
    }
}
