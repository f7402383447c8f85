/*
 * Holds several settings-screen callbacks in one Consumer class, with the branch field choosing
 * which runs. Branch 0 takes the combined (user, settings, albums) triple and records premium
 * status. It also moves a non-premium user off a premium wallpaper interval and starts the flag
 * and album subscriptions. Those subscriptions feed branches 4 and 3, and both of them rebuild
 * rows through updateCellType(null). Branches 1 and 2 receive that rebuild's rows or error and
 * publish them to the view model's uiState.
 */
package settings3;

import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyTimeInterval;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.user.ResultHandler;
import app.wallpaper.state.WallpaperFlags;
import bf.i_2;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import state.SettingsState;

import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

public final class SettingsConsumer implements Consumer {
    /**
     * Fixed at construction: 0 to 3 pick their own case, and any other value, such as the 4 used
     * for flag changes, falls to default.
     */
    public final int branch;
    public final SettingsViewModel viewModel;
    /**
     * These are per instance, so only the branch 0 consumer that created them checks them again on
     * later triples.
     */
    private Disposable flagDisposable;
    private Disposable albumDisposable;

    public SettingsConsumer(SettingsViewModel settingsViewModel, int branch) {
        this.branch = branch;
        this.viewModel = settingsViewModel;
    }

    @Override // dn.d_2
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                Triple triple = (Triple) obj;
                i_2.f(settingsViewModel, "this$0");
                // Stored on the view model, where isOptionAllowed and the rows published by branch
                // 1 read it.
                boolean isPremium = ((SplashyUser) triple.getFirst()).getStatus() == UserStatus.PREMIUM;
                settingsViewModel.isPremium = isPremium;
                if (!isPremium) {
                    SplashySettings splashySettings = (SplashySettings) triple.getSecond();
                    EncryptedPrefsStore encryptedPrefsStore = settingsViewModel.sharedPreferencesHelper;
                    // The loop looks for a premium interval with the stored minutes, and a free
                    // interval with the same minutes does not stop it. Example: stored 15 with
                    // intervals [15 premium, 60 free] commits 60.
                    int wallpaperTime = encryptedPrefsStore.getWallpaperTimeInterval();
                    List<SplashyTimeInterval> timeIntervals = splashySettings.getTimeIntervals();
                    Iterator<SplashyTimeInterval> it = timeIntervals.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SplashyTimeInterval next = it.next();
                        if (next.getTimeInMinutes() == wallpaperTime && next.isPremium()) {
                            // A non-premium user on a premium interval falls back to the first free one
                            EncryptedPrefsStore encryptedPrefsStore2 = settingsViewModel.sharedPreferencesHelper;
                            List<SplashyTimeInterval> timeIntervals2 = splashySettings.getTimeIntervals();
                            SplashyTimeInterval splashyTimeInterval = null;
                            for (SplashyTimeInterval interval : timeIntervals2) {
                                if (!interval.isPremium()) {
                                    splashyTimeInterval = interval;
                                    break;
                                }
                            }
                            // If every interval is premium, -1 is committed instead.
                            JwkAndPrefsUtils.commitInt(encryptedPrefsStore2.localPrefs, "WALLPAPER_TIME_INTERVAL_KEY", splashyTimeInterval != null ? splashyTimeInterval.getTimeInMinutes() : -1);
                            break;
                        }
                    }
                }
                // These two subscriptions are added to the bag once, and again only after they
                // have been disposed.
                Observable changes = WallpaperFlags.enabledSubject;
                Scheduler io = un.a_2.c;
                i_2.e(io, "io()");
                // distinctUntilChanged keeps a repeated flag value from triggering another row
                // rebuild.
                Observable distinctChanges = changes.subscribeOn(io).distinctUntilChanged().observeOn(zm.b_2.a());
                SettingsConsumer flagConsumer = new SettingsConsumer(settingsViewModel, 4);
                ResultHandler errorConsumer = ResultHandler.LOG_ERROR;
                Action onComplete = fn.a_2.c;
                if (flagDisposable == null || flagDisposable.isDisposed()) {
                    flagDisposable = distinctChanges.subscribe(flagConsumer, errorConsumer, onComplete);
                    // Adding these to the view model's bag means onCleared disposes them along
                    // with the triple subscription.
                    RxSubscribeUtils.addTo(flagDisposable, settingsViewModel.disposables);
                }
                if (albumDisposable == null || albumDisposable.isDisposed()) {
                    albumDisposable = settingsViewModel.albumRepository.observeAlbumPhotos().subscribeOn(io).observeOn(zm.b_2.a()).subscribe(new SettingsConsumer(settingsViewModel, 3), ResultHandler.LOG_ERROR, onComplete);
                    RxSubscribeUtils.addTo(albumDisposable, settingsViewModel.disposables);
                }
                return;
            case 1:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                List list = (List) obj;
                i_2.f(settingsViewModel2, "this$0");
                // The rows are paired with the isPremium value at this moment, not with the value
                // held when the rebuild started.
                settingsViewModel2.uiState.setValue(new SettingsState.SettingsRowsFetched(list, settingsViewModel2.isPremium));
                return;
            case 2:
                SettingsViewModel settingsViewModel3 = this.viewModel;
                Throwable th2 = (Throwable) obj;
                i_2.f(settingsViewModel3, "this$0");
                i_2.e(th2, "error");
                settingsViewModel3.uiState.setValue(new SettingsState.ErrorState(th2));
                return;
            case 3:
                SettingsViewModel settingsViewModel4 = this.viewModel;
                List list2 = (List) obj;
                i_2.f(settingsViewModel4, "this$0");
                // The album list itself is unused; any emission just triggers a full row rebuild.
                settingsViewModel4.updateCellType(null);
                return;
            // Reached by branch 4, the enabled-flag stream; the Boolean value is ignored and only
            // the change matters.
            default:
                SettingsViewModel settingsViewModel5 = this.viewModel;
                Boolean bool = (Boolean) obj;
                i_2.f(settingsViewModel5, "this$0");
                settingsViewModel5.updateCellType(null);
                return;
        }
    }
}
