package app.splash;

import an.n_2;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;

import albums.AlbumSyncDependencies;
import app.di4.AppDependencies;
import app.dialog.BitmapMapper;
import app.main.MainEvent;
import app.registry.SubjectRegistry;
import app.review.PreferencesHolder;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.wallpaper3.ResumeEvent;
import app.wallpaper4.WallpaperStateStream;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import bf.i_2;

import bn.d_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ln.f_2;

/**
 * Startup screen state. It loads the user, then settings, watches resume events, and posts
 * MainEvents to state.
 */
public final class StartupViewModel extends q0_2 {
    public final AlbumSyncDependencies fetchAlbums;
    public final AppDependencies firebaseSettings;
    public final EncryptedPrefsStore preferences;
    public final PreferencesHolder rateUsDialog;
    public final WallpaperStateStream randomWallpaper;
    public final SubjectRegistry rxBus;
    public d_2 subscription;
    public final UserProvider userUseCase;
    public final e0_2<MainEvent> state;
    public final bn.b_2 disposables;

    public StartupViewModel(SubjectRegistry rxBus, UserProvider getUserUseCase, AppDependencies getFirebaseSettingsUseCase, e0_2<MainEvent> data, bn.b_2 disposables, EncryptedPrefsStore sharedPreferencesHelper, AlbumSyncDependencies fetchAlbumsUseCase, PreferencesHolder showRateUsDialogUseCase, WallpaperStateStream setRandomWallpaperUseCase) {
        i_2.f(rxBus, "rxBus");
        i_2.f(getUserUseCase, "getUserUseCase");
        i_2.f(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
        i_2.f(data, "data");
        i_2.f(disposables, "disposables");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        i_2.f(fetchAlbumsUseCase, "fetchAlbumsUseCase");
        i_2.f(showRateUsDialogUseCase, "showRateUsDialogUseCase");
        i_2.f(setRandomWallpaperUseCase, "setRandomWallpaperUseCase");
        this.rxBus = rxBus;
        this.userUseCase = getUserUseCase;
        this.firebaseSettings = getFirebaseSettingsUseCase;
        this.state = data;
        this.disposables = disposables;
        this.preferences = sharedPreferencesHelper;
        this.fetchAlbums = fetchAlbumsUseCase;
        this.rateUsDialog = showRateUsDialogUseCase;
        this.randomWallpaper = setRandomWallpaperUseCase;
        // Runs once per view model, before any subscription is made.
        sharedPreferencesHelper.resetFavoritesLastPage();
        an.i_2<SplashyUser> currentUser = getUserUseCase.observeCurrentUser();
        n_2 io = un.a_2.c;
        i_2.e(io, "io()");
        an.i_2<SplashyUser> currentUserOnIo = currentUser.t(io);
        SubscriberAction onUser = new SubscriberAction(this, 2);
        SubscriberAction onUserError = new SubscriberAction(this, 3);
        dn.a_2 emptyAction = fn.a_2.c;
        // Every user emission or error calls observeSettings, so settings are observed only after
        // the user stream has answered.
        RxSubscribeUtils.addTo(currentUserOnIo.r(onUser, onUserError, emptyAction), disposables);
        i_2.f(rxBus, "<this>");
        an.i_2 resumeEvents = rxBus.observeSubject(ResumeEvent.class);
        i_2.e(io, "io()");
        an.i_2 resumeEventsOnIo = resumeEvents.t(io);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        n_2 computation = un.a_2.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // Resume events pass a 700 ms timed step on the computation scheduler, then move to the
        // main thread. Kinds 0 and 1 handle values and errors.
        RxSubscribeUtils.addTo(new f_2<>(resumeEventsOnIo, 700L, unit, computation, false).p(zm.b_2.a()).r(new SubscriberAction(this, 0), new SubscriberAction(this, 1), emptyAction),
                disposables);
        // A pending rate-us flag is posted once, at construction only; a missing key counts as
        // false.
        if (JwkAndPrefsUtils.getBooleanPref(showRateUsDialogUseCase.sharedPreferencesHelper.prefs, "RATE_US_PENDING_RATE", false)) {
            data.i(MainEvent.ShowRateUs.INSTANCE);
        }
    }

    public final void observeSettings() {
        an.i_2 settings = firebaseSettings.firebaseSettings.settingsStream;
        n_2 io = un.a_2.c;
        i_2.e(io, "io()");
        // Each settings value goes to SubscriberAction kind 7, which is its default branch.
        RxSubscribeUtils.addTo(settings.t(io).p(zm.b_2.a()).r(new SubscriberAction(this, 7), BitmapMapper.CURSOR_MAPPER, fn.a_2.c), disposables);
    }

    // Disposes every subscription when the view model is cleared.
    @Override
    public void c() {
        disposables.d();
        disposables.e();
    }

    public final void emitError(Throwable error) {
        state.i(new MainEvent.ErrorEvent(null));
    }
}
