/*
 * One Consumer class stands in for every StartupViewModel callback, with kind choosing which
 * reaction runs on a value from an Rx stream. StartupViewModel builds kinds 0 to 3 for its resume
 * and user streams and kind 7 for settings. Kinds 4 to 6 react to a SyncEvent, an error and a
 * WallpaperLoadState. Most branches post a MainEvent to the owner's state with setValue, so their
 * streams must deliver on the main thread. The default branch also starts an album refresh whose
 * subscription joins the owner's disposables.
 */
package app.splash;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import albums.AlbumSyncDependencies;
import app.callbacks.CallbackDispatcher;
import app.firestore.SendEventTask;
import views.main.events.MainEvent;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.support2.ResultCallback;
import app.user.ResultHandler;
import app.wallpaper3.SyncEvent;
import app.wallpaper4.WallpaperLoadState;

import art.splashy.splashy.data.models.firebase.AppVersions;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyUser;

import bf.i_2;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import java.util.Objects;

public final class SubscriberAction implements Consumer {
    /**
     * Any value outside 0 to 6 runs the default settings branch; StartupViewModel reaches it with
     * 7.
     */
    public final int kind;
    public final StartupViewModel owner;

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                StartupViewModel viewModel = owner;
                i_2.f(viewModel, "this$0");
                // A missing key counts as false, so the tutorial event is posted every time unless
                // the flag has been stored as true.
                if (!JwkAndPrefsUtils.getBooleanPref(viewModel.preferences.localPrefs, "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY", false)) {
                    viewModel.state.setValue(MainEvent.LiveWallpaperTutorial.INSTANCE);
                }
                return;
            }
            case 1: {
                StartupViewModel viewModel = owner;
                Throwable error = (Throwable) result;
                i_2.f(viewModel, "this$0");
                i_2.e(error, "it");
                // Same reaction as kind 5: the stream error becomes a Failure event.
                viewModel.state.setValue(new MainEvent.Failure(error));
                return;
            }
            case 2: {
                StartupViewModel viewModel = owner;
                SplashyUser user = (SplashyUser) result;
                i_2.f(viewModel, "this$0");
                // The user value itself is ignored; only its arrival starts settings observation.
                viewModel.observeSettings();
                return;
            }
            case 3: {
                StartupViewModel viewModel = owner;
                Throwable error = (Throwable) result;
                i_2.f(viewModel, "this$0");
                // A failed user lookup still starts settings observation, so the settings checks
                // run in both cases.
                viewModel.observeSettings();
                return;
            }
            case 4: {
                StartupViewModel viewModel = owner;
                SyncEvent event = (SyncEvent) result;
                i_2.f(viewModel, "this$0");
                viewModel.state.setValue(MainEvent.WallpaperSet.INSTANCE);
                return;
            }
            case 5: {
                StartupViewModel viewModel = owner;
                Throwable error = (Throwable) result;
                i_2.f(viewModel, "this$0");
                i_2.e(error, "it");
                viewModel.state.setValue(new MainEvent.Failure(error));
                return;
            }
            case 6: {
                StartupViewModel viewModel = owner;
                WallpaperLoadState loadState = (WallpaperLoadState) result;
                i_2.f(viewModel, "this$0");
                if (loadState instanceof WallpaperLoadState.ErrorState) {
                    Objects.requireNonNull((WallpaperLoadState.ErrorState) loadState);
                    // The ErrorState instance is only null-checked; its details are not forwarded,
                    // so the Failure event carries a null error.
                    viewModel.emitError(null);
                } else if (i_2.a(loadState, WallpaperLoadState.EmptyState.INSTANCE)) {
                    viewModel.state.setValue(MainEvent.NoAvailablePhotos.INSTANCE);
                } else if (i_2.a(loadState, WallpaperLoadState.LoadingState.INSTANCE)) {
                    // A loading state posts nothing; a state matching none of the four checks also
                    // ends without an event.
                    return;
                } else if (i_2.a(loadState, WallpaperLoadState.ReadyState.INSTANCE)) {
                    viewModel.state.setValue(MainEvent.LaunchLiveWallpaper.INSTANCE);
                }
                return;
            }
            default: {
                StartupViewModel viewModel = owner;
                SplashySettings settings = (SplashySettings) result;
                i_2.f(viewModel, "this$0");
                i_2.e(settings, "it");
                AppVersions minAppVersions = settings.getMinAppVersions();
                // A required minimum above this build's version asks for an update.
                if (minAppVersions != null && 3020100 < minAppVersions.getAndroid()) {
                    viewModel.state.setValue(MainEvent.MandatoryUpdate.INSTANCE);
                }
                // Runs on every settings emission, so each one clears and refetches albums.
                AlbumSyncDependencies fetchAlbums = viewModel.fetchAlbums;
                String primary = fetchAlbums.apiParametersUseCase.getTeamId();
                String secondary = fetchAlbums.apiParametersUseCase.getAuthorizationHeader();
                // The album table is cleared first on the io scheduler, and the fetch, mapping and
                // logging steps run only after the clear succeeds.
                Single clearTable = fetchAlbums.albumDao.rxClearTable();
                Scheduler io = un.a_2.c;
                i_2.e(io, "io()");
                Objects.requireNonNull(clearTable);
                Single subscribedOn = clearTable.subscribeOn(io);
                // The constructor takes the authorization header before the team id, the reverse
                // of the order in which they are read above.
                SendEventTask sendEventTask = new SendEventTask(fetchAlbums, secondary, primary);
                Single flatMapped = subscribedOn.flatMap(sendEventTask);
                CallbackDispatcher callback = new CallbackDispatcher(fetchAlbums);
                Single withCallback = flatMapped.map(callback);
                // Converted to a Maybe so that one MaybeCallbackObserver can take success, error
                // and completion handlers.
                Maybe maybe = withCallback.toMaybe();
                i_2.e(maybe, "albumDao.rxClearTable()\n\u2026 }\n            .toMaybe()");
                Scheduler mainThread = zm.b_2.a();
                ResultHandler onSuccess = ResultHandler.ALBUMS_LOG;
                ResultCallback onError = ResultCallback.INSTANCE;
                Action onComplete = fn.a_2.c;
                MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
                try {
                    maybe.observeOn(mainThread).subscribe(observer);
                } catch (NullPointerException e) {
                    // A NullPointerException passes through unchanged, while any other non-fatal
                    // Throwable is wrapped as the cause of a new NullPointerException, matching
                    // RxJava's own subscribe contract.
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // Added only after a successful subscribe, so that onCleared can dispose an album
                // refresh that is still running.
                RxSubscribeUtils.addTo(observer, viewModel.disposables);
                return;
            }
        }
    }

    public SubscriberAction(StartupViewModel startupViewModel, int kind) {
        this.kind = kind;
        this.owner = startupViewModel;
    }
}
