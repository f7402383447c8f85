/*
 * Drives the home screen's settings tab under Robolectric. It checks which rows the settings data
 * yields for an anonymous user, a signed-in free user and a premium user. It also checks which
 * screen, link or stored preference each tap produces. setUp builds an AppRun with the tutorials
 * done and the live wallpaper reported as off, and every test then calls open, which sets the home
 * field that tearDown destroys. Rows are found by cell type in the adapter's list and laid out on
 * demand. Taps go through click, which first empties Robolectric's queue of started activities, so
 * started() afterwards returns only what that tap launched.
 */
package settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.wallpaper.state.WallpaperFlags;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCellType;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity;
import art.splashy.splashy.features.views.history.views.HistoryActivity;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;
import art.splashy.splashy.features.views.sign_out_confirmation.views.SignOutConfirmationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import settings.cells.RootViewHolder;
import settings.cells.SettingsCellViewHolder;
import testsupport.AppRun;

import static art.splashy.splashy.data.models.cells.SettingsRecyclerViewCellType.*;

/** The settings tab of the home screen: its rows from the settings document, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Owns the server replacement, keystore provider and process-wide database for one test;
     * run.stop() in tearDown releases them.
     */
    private AppRun run;
    /**
     * Set only by open, and tearDown dereferences it, so every test must call open.
     */
    private ActivityController<MainActivity> home;
    private SettingsFragment settings;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.tutorialDone();
        // Each test starts with the live wallpaper reported as not running; a test that needs it
        // running publishes true before calling open.
        WallpaperFlags.enabledSubject.onNext(false);
    }

    @After
    public void tearDown() {
        // The screen is destroyed before run.stop() stops the server, restarts the schedulers and
        // closes the database it was started with.
        home.pause().stop().destroy();
        run.stop();
    }

    /** Opens the home screen on its settings tab and waits for the rows of the given account section. */
    private void open(SettingsRecyclerViewCellType accountRow) {
        // setup() drives create, start and resume, so the pager and its fragments exist after this
        // line.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // Moves the pager to page index 3 without animation so that the settings fragment is
        // created; the fragment is then read from the pager adapter's field.
        home.get().getMainBinding().viewPager.setCurrentItem(3, false);
        settings = home.get().pagerAdapter.settingsFragment;
        // Rows arrive asynchronously from the settings data. The wait ends once the binding exists
        // and the given account row is among the cells, which tells the anonymous, signed-in and
        // premium layouts apart.
        AppRun.idleUntil(() -> settings.binding != null && types().contains(accountRow));
    }

    /**
     * Lists the cells' types in adapter order, so an index in this list is an adapter position.
     */
    private List<SettingsRecyclerViewCellType> types() {
        List<SettingsRecyclerViewCellType> types = new ArrayList<>();
        for (SettingsRecyclerViewCell cell : settings.getAdapter().cells) {
            types.add(cell.getType());
        }
        return types;
    }

    private RecyclerView.ViewHolder row(SettingsRecyclerViewCellType type) {
        RecyclerView list = settings.binding.settingsRecyclerView;
        // An exact measure 20000 pixels tall lays out every row at once, so
        // findViewHolderForAdapterPosition returns a holder for any row and not only for those
        // that fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // indexOf gives the first match, so HEADER, which occurs three times, means the top
        // header; a type that is absent gives -1 and a null holder.
        return list.findViewHolderForAdapterPosition(types().indexOf(type));
    }

    private void tap(SettingsRecyclerViewCellType type) {
        click(row(type).itemView);
    }

    /** Clicks as a person does, after dropping what the screen started before, so started() tells what the click started. */
    private void click(View view) {
        // Each getNextStartedActivity call removes one intent, so this loop drains what earlier
        // taps left queued.
        while (started() != null) {
        }
        view.performClick();
        // One idle pass of the main looper lets the click's posted work run; the condition holds
        // at once, so nothing waits on io threads.
        AppRun.idleUntil(() -> true);
    }

    /**
     * Taps the option with this title in the expanded row, once the row shows it; a row that the settings data
     * rebuilt (collapsed) in the meantime is tapped open again, as a person would.
     */
    private void pick(SettingsRecyclerViewCellType type, String title) {
        // A one-element array lets the lambda hand out the view it found, which is clicked after
        // the wait.
        View[] found = new View[1];
        AppRun.idleUntil(() -> {
            found[0] = option(type, title);
            // No match and an empty picker means the row is collapsed, so it is tapped open again;
            // children without this title yet just keep the wait going.
            if (found[0] == null && picker(type).getChildCount() == 0) {
                row(type).itemView.performClick();
            }
            return found[0] != null;
        });
        click(found[0]);
    }

    private RecyclerView picker(SettingsRecyclerViewCellType type) {
        // Only rows whose holder is a SettingsCellViewHolder have a picker; any other holder
        // throws ClassCastException here.
        return (RecyclerView) ((SettingsCellViewHolder) row(type)).binding.pickerRecyclerView;
    }

    private View option(SettingsRecyclerViewCellType type, String title) {
        RecyclerView picker = picker(type);
        for (int i = 0; i < picker.getChildCount(); i++) {
            View option = picker.getChildAt(i);
            TextView button = option.findViewById(R.id.button);
            // Option rows come in two layouts: one whose title sits on a button view, and one with
            // a plain text view.
            TextView text = button != null ? button : option.findViewById(R.id.textView);
            if (title.contentEquals(text.getText())) {
                // Returns the view that takes the click: the button when there is one, otherwise
                // the whole option row.
                return button != null ? button : option;
            }
        }
        return null;
    }

    private SettingsRecyclerViewCell cell(SettingsRecyclerViewCellType type) {
        return settings.getAdapter().cells.get(types().indexOf(type));
    }

    private Intent started() {
        // Pops the next intent the home activity started, or returns null when none is queued.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private EncryptedPrefsStore prefs() {
        // This is the same session store the app's graph hands out, so the tests read what the
        // settings screen wrote.
        return ((SplashyApp) RuntimeEnvironment.getApplication()).appComponent.sessionStore.get();
    }

    @Test
    public void anAnonymousUserSignsInOrLogsInToBuyPremium() {
        open(SIGN_IN);
        // Three HEADER rows open the wallpaper, account and social sections of the anonymous
        // user's list.
        assertEquals(List.of(HEADER, SCREENS, BLUR, AUTOCHANGE_STATUS, INTERVALS, HISTORY, HEADER, SIGN_IN, BUY_PREMIUM, HEADER,
                INSTAGRAM, FACEBOOK, CONTACT_US, FOOTER), types());
        tap(SIGN_IN);
        Intent login = started();
        assertOpens(LoginActivity.class, login);
        // Login is told, through the parcelable args under this extra key, that it was reached
        // from settings.
        assertEquals(AnalyticsPreviousScreenType.SETTINGS, ((LoginActivity.Args) login.getParcelableExtra("LoginActivity::args")).previousScreenType);
        tap(BUY_PREMIUM);
        assertOpens(LoginActivity.class, started());
    }

    @Test
    public void aSignedInFreeUserSignsOutOrBuysPremium() {
        run.signIn("Dee Example", "dee@example.com");
        open(SIGN_OUT);
        // The subtitle shows the first word of the name given to signIn after "Signed in as".
        assertEquals("Signed in as Dee", cell(SIGN_OUT).getSubtitle());
        tap(SIGN_OUT);
        assertOpens(SignOutConfirmationActivity.class, started());
        tap(BUY_PREMIUM);
        assertOpens(BuyPremiumActivity.class, started());
    }

    @Test
    public void aPremiumSubscriberCanCancel() {
        // subscribe takes the uid that signIn returns, so that same account becomes premium.
        run.subscribe(run.signIn("Eve Example", "eve@example.com"));
        open(CANCEL_PREMIUM);
        // A subscriber's account section shows CANCEL_PREMIUM in place of BUY_PREMIUM.
        assertFalse(types().contains(BUY_PREMIUM));
        tap(CANCEL_PREMIUM);
        assertOpens(CancelSubscriptionConfirmationActivity.class, started());
    }

    @Test
    public void blurAndHistoryOpenTheirScreens() {
        open(SIGN_IN);
        tap(BLUR);
        assertOpens(ZenlaVanActivity.class, started());
        tap(HISTORY);
        assertOpens(HistoryActivity.class, started());
    }

    /** Instagram, Facebook, mail, website and privacy policy open the links of the settings document. */
    @Test
    public void linksComeFromTheSettingsDocument() {
        // Registers an ACTION_VIEW activity for the https and fb schemes in the shadow package
        // manager, so intents carrying those links resolve to an activity.
        for (String scheme : new String[] {"https", "fb"}) {
            ComponentName viewer = new ComponentName("viewer." + scheme, "Viewer");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        }
        open(SIGN_IN);
        tap(INSTAGRAM);
        assertEquals("https://www.instagram.com/example_page/", started().getDataString());
        tap(FACEBOOK);
        assertEquals("fb://page/000000000000000", started().getDataString());
        tap(CONTACT_US);
        // Contact goes through a chooser; the mail intent itself is carried in the chooser's
        // EXTRA_INTENT.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:hello@app.example", mail.getDataString());
        // The website and privacy policy are views inside the FOOTER row's holder, not rows of
        // their own, so they are clicked directly.
        RootViewHolder footer = (RootViewHolder) row(FOOTER);
        click(footer.binding.fireflyButton);
        assertEquals("https://app.example", started().getDataString());
        click(footer.binding.privacyPolicyTextView);
        assertEquals("https://app.example/privacy", started().getDataString());
    }

    /** Play while the live wallpaper is off opens the system picker on it; once it is set, auto-change is on. */
    @Test
    public void playWithTheLiveWallpaperOffSetsItUp() {
        prefs().setAutoUpdatingWallpapers(false);
        open(SIGN_IN);
        tap(AUTOCHANGE_STATUS);
        Intent picker = started();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        // The default here is true, so the check passes only if the tap stored false, meaning the
        // picker opens without showing the current photo first.
        assertFalse(JwkAndPrefsUtils.getBooleanPref(prefs().localPrefs, "SHOW_CURRENT_WALLPAPER_ON_START_KEY", true));
        assertFalse(prefs().isAutoUpdatingWallpapers());
        // Returns RESULT_OK for the picker intent, as if the user set the live wallpaper;
        // auto-change is then turned on asynchronously, hence the wait.
        shadowOf(home.get()).receiveResult(picker, Activity.RESULT_OK, null);
        AppRun.idleUntil(() -> prefs().isAutoUpdatingWallpapers());
    }

    /** With the live wallpaper running, the row pauses and plays auto-change in place, and shows which it is. */
    @Test
    public void pauseAndPlayWhileTheLiveWallpaperRuns() {
        // Publishes the live wallpaper as running before the screen opens, so the row toggles
        // auto-change instead of launching the picker.
        WallpaperFlags.enabledSubject.onNext(true);
        open(SIGN_IN);
        assertEquals("On", cell(AUTOCHANGE_STATUS).getSubtitle());
        tap(AUTOCHANGE_STATUS);
        // The preference has changed by the time the tap returns, but the subtitle follows later
        // through the settings data, hence the wait below.
        assertFalse(prefs().isAutoUpdatingWallpapers());
        AppRun.idleUntil(() -> "Off".equals(cell(AUTOCHANGE_STATUS).getSubtitle()));
        tap(AUTOCHANGE_STATUS);
        assertTrue(prefs().isAutoUpdatingWallpapers());
        // Toggling in place starts no activity.
        assertEquals(null, started());
    }

    /** Choosing the screen restarts the live wallpaper through the system picker, showing the current photo first. */
    @Test
    public void aScreenChoiceRestartsTheLiveWallpaper() {
        open(SIGN_IN);
        tap(SCREENS);
        pick(SCREENS, home.get().getString(R.string.settings_options_zalvoro_screens_title));
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started().getAction());
        // The default here is false, so the check passes only if the choice stored true.
        assertTrue(JwkAndPrefsUtils.getBooleanPref(prefs().localPrefs, "SHOW_CURRENT_WALLPAPER_ON_START_KEY", false));
    }

    @Test
    public void aFreeIntervalIsStored() {
        open(SIGN_IN);
        tap(INTERVALS);
        pick(INTERVALS, "6 hours");
        // Intervals are stored in minutes: 6 hours is 6 × 60 = 360.
        assertEquals(360, prefs().getWallpaperTimeInterval());
        AppRun.idleUntil(() -> "6 hours".equals(cell(INTERVALS).getSubtitle()));
    }

    /** A premium interval is locked for a free user: it is not stored, and the tap leads to buying premium (login first). */
    @Test
    public void aPremiumIntervalLeadsAFreeUserToBuyPremium() {
        open(SIGN_IN);
        tap(INTERVALS);
        pick(INTERVALS, "15 minutes");
        // The stored interval stays -1, so the locked option wrote nothing.
        assertEquals(-1, prefs().getWallpaperTimeInterval());
        assertOpens(LoginActivity.class, started());
    }

    @Test
    public void aSubscriberStoresAPremiumInterval() {
        run.subscribe(run.signIn("Fay Example", "fay@example.com"));
        open(CANCEL_PREMIUM);
        tap(INTERVALS);
        pick(INTERVALS, "15 minutes");
        assertEquals(15, prefs().getWallpaperTimeInterval());
    }

    /** A free user whose stored interval is a premium one falls back to the first free interval of the settings. */
    @Test
    public void aStoredPremiumIntervalFallsBackToTheFirstFreeOne() {
        // Writes an interval of 15 minutes, a premium one, straight into the preferences before
        // the screen opens, without going through the picker.
        JwkAndPrefsUtils.commitInt(prefs().localPrefs, "WALLPAPER_TIME_INTERVAL_KEY", 15);
        open(SIGN_IN);
        // Opening settings as a free user rewrites the interval to 60, the first free interval of
        // the settings.
        AppRun.idleUntil(() -> prefs().getWallpaperTimeInterval() == 60);
    }
}
