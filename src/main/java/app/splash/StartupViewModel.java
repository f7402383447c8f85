/*
 * Drives startup by turning Rx streams into MainEvent values on the state LiveData. The
 * constructor resets favorites paging, then subscribes to the current user and to delayed resume
 * events, and may post a dialog event straight away. Each subscription reports through a
 * SubscriberAction whose kind selects the reaction. When the user stream emits or fails,
 * observeSettings subscribes to settings, and that handler checks the minimum version and
 * refreshes albums. Every subscription is added to the shared CompositeDisposable, which onCleared
 * ends.
 */
package app.splash;

import io.reactivex.Scheduler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import albums.AlbumSyncDependencies;
import app.di4.AppDependencies;
import app.dialog.BitmapMapper;
import views.main.events.MainEvent;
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

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.observable.ObservableDelay;

public final class StartupViewModel extends ViewModel {
    public final AlbumSyncDependencies fetchAlbums;
    public final AppDependencies firebaseSettings;
    public final EncryptedPrefsStore preferences;
    public final PreferencesHolder rateUsDialog;
    public final WallpaperStateStream randomWallpaper;
    public final SubjectRegistry rxBus;
    public Disposable subscription;
    public final UserProvider userUseCase;
    public final MutableLiveData<MainEvent> state;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public StartupViewModel(SubjectRegistry rxBus, UserProvider getUserUseCase, AppDependencies getFirebaseSettingsUseCase, MutableLiveData<MainEvent> data, io.reactivex.disposables.CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper, AlbumSyncDependencies fetchAlbumsUseCase, PreferencesHolder showRateUsDialogUseCase, WallpaperStateStream setRandomWallpaperUseCase) {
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
        sharedPreferencesHelper.resetFavoritesLastPage();
        io.reactivex.Observable<SplashyUser> currentUser = getUserUseCase.observeCurrentUser();
        Scheduler io = un.a_2.c;
        i_2.e(io, "io()");
        io.reactivex.Observable<SplashyUser> currentUserOnIo = currentUser.subscribeOn(io);
        // Kinds 2 and 3 both call observeSettings, so settings are observed whether the user
        // stream emits or fails; each emitted user adds another settings subscription.
        SubscriberAction onUser = new SubscriberAction(this, 2);
        SubscriberAction onUserError = new SubscriberAction(this, 3);
        io.reactivex.functions.Action emptyAction = fn.a_2.c;
        // Kept in disposables so that onCleared ends the user subscription.
        RxSubscribeUtils.addTo(currentUserOnIo.subscribe(onUser, onUserError, emptyAction), disposables);
        i_2.f(rxBus, "<this>");
        io.reactivex.Observable resumeEvents = rxBus.observeSubject(ResumeEvent.class);
        i_2.e(io, "io()");
        io.reactivex.Observable resumeEventsOnIo = resumeEvents.subscribeOn(io);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler computation = un.a_2.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // Each resume event is held 700 ms on the scheduler in computation and then passed to kind
        // 0, which may post the live wallpaper tutorial; because delayError is false, an error
        // reaches kind 1 without waiting out the delay.
        RxSubscribeUtils.addTo(new ObservableDelay<>(resumeEventsOnIo, 700L, unit, computation, false).observeOn(zm.b_2.a()).subscribe(new SubscriberAction(this, 0), new SubscriberAction(this, 1), emptyAction),
                disposables);
        // An absent key reads as false, so the dialog is posted only when the pending flag was
        // stored as true; setValue here requires the constructor to run on the main thread.
        if (JwkAndPrefsUtils.getBooleanPref(showRateUsDialogUseCase.sharedPreferencesHelper.prefs, "RATE_US_PENDING_RATE", false)) {
            data.setValue(MainEvent.ShowDialog.INSTANCE);
        }
    }

    /**
     * Settings values go to SubscriberAction kind 7, which runs the default branch, and errors go
     * to BitmapMapper.CURSOR_MAPPER; each call adds one more subscription to disposables.
     */
    public final void observeSettings() {
        io.reactivex.Observable settings = firebaseSettings.firebaseSettings.settingsSubject;
        Scheduler io = un.a_2.c;
        i_2.e(io, "io()");
        RxSubscribeUtils.addTo(settings.subscribeOn(io).observeOn(zm.b_2.a()).subscribe(new SubscriberAction(this, 7), BitmapMapper.CURSOR_MAPPER, fn.a_2.c), disposables);
    }

    // Disposes every subscription when the view model is cleared.
    @Override
    public void onCleared() {
        // clear() disposes the current subscriptions; dispose() then makes the container dispose
        // anything added later, so late subscriptions cannot outlive the view model.
        disposables.clear();
        disposables.dispose();
    }

    /**
     * Wraps the error, which may be null as when kind 6 sees an ErrorState, in a Failure event;
     * setValue needs the main thread.
     */
    public final void emitError(Throwable error) {
        state.setValue(new MainEvent.Failure(error));
    }
}
