package settings3;

import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyTimeInterval;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import app.security.EncryptedPrefsStore;
import app.support.PreferenceUtils;
import app.support.RxSubscribeUtils;
import app.support2.AlbumErrorConsumer;
import app.support2.WallpaperFlagErrorConsumer;
import app.wallpaper.state.WallpaperFlags;
import bf.i_2;
import dn.d_2;
import state.SettingsState;

import java.util.Iterator;
import java.util.List;

import xn.n_2;

/**
 * One consumer type for several subscriptions. Branch 0 handles the combined user, settings and
 * albums stream, 1 handles built rows, 2 handles row errors and 3 handles album changes. Any other
 * value handles wallpaper flag changes.
 */
public final class SettingsConsumer implements d_2 {
    public final int branch;
    public final SettingsViewModel viewModel;

    public SettingsConsumer(SettingsViewModel settingsViewModel, int branch) {
        this.branch = branch;
        this.viewModel = settingsViewModel;
    }

    @Override // dn.d_2
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                n_2 triple = (n_2) obj;
                i_2.f(settingsViewModel, "this$0");
                // isPremium must be stored before rows are built, because branch 1 sends it along
                // with every row list.
                boolean isPremium = ((SplashyUser) triple.t).getStatus() == UserStatus.PREMIUM;
                settingsViewModel.isPremium = isPremium;
                if (!isPremium) {
                    SplashySettings splashySettings = (SplashySettings) triple.u;
                    EncryptedPrefsStore encryptedPrefsStore = settingsViewModel.sharedPreferencesHelper;
                    int wallpaperTime = encryptedPrefsStore.getWallpaperTimeInterval();
                    List<SplashyTimeInterval> timeIntervals = splashySettings.getTimeIntervals();
                    Iterator<SplashyTimeInterval> it = timeIntervals.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SplashyTimeInterval next = it.next();
                        // Only the stored interval is checked. The loop stops after the first
                        // match, so a reset happens at most once per emission.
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
                            // Falls back to -1 when every interval is premium. This write does not
                            // rebuild rows, since the preference listener ignores this key.
                            PreferenceUtils.putInt(encryptedPrefsStore2.localPrefs, "WALLPAPER_TIME_INTERVAL_KEY", splashyTimeInterval != null ? splashyTimeInterval.getTimeInMinutes() : -1);
                            break;
                        }
                    }
                }
                // These two subscriptions are added to the bag on each emission of the combined
                // stream, not once per model.
                an.i_2 changes = WallpaperFlags.changes;
                an.n_2 io = un.a_2.c;
                i_2.e(io, "io()");
                an.i_2 distinctChanges = changes.t(io).j().p(zm.b_2.a());
                SettingsConsumer flagConsumer = new SettingsConsumer(settingsViewModel, 4);
                WallpaperFlagErrorConsumer errorConsumer = WallpaperFlagErrorConsumer.INSTANCE;
                dn.a_2 onComplete = fn.a_2.c;
                RxSubscribeUtils.addTo(distinctChanges.r(flagConsumer, errorConsumer, onComplete), settingsViewModel.disposables);
                RxSubscribeUtils.addTo(settingsViewModel.albumRepository.observeAlbumPhotos().t(io).p(zm.b_2.a()).r(new SettingsConsumer(settingsViewModel, 3), AlbumErrorConsumer.INSTANCE, onComplete), settingsViewModel.disposables);
                return;
            case 1:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                List list = (List) obj;
                i_2.f(settingsViewModel2, "this$0");
                // Rows carry the premium flag from the latest user emission handled by branch 0.
                settingsViewModel2.uiState.i(new SettingsState.SettingsRowsFetched(list, settingsViewModel2.isPremium));
                return;
            case 2:
                SettingsViewModel settingsViewModel3 = this.viewModel;
                Throwable th2 = (Throwable) obj;
                i_2.f(settingsViewModel3, "this$0");
                i_2.e(th2, "error");
                // A failed row build replaces the UI state with the error and shows no rows.
                settingsViewModel3.uiState.i(new SettingsState.ErrorState(th2));
                return;
            case 3:
                SettingsViewModel settingsViewModel4 = this.viewModel;
                List list2 = (List) obj;
                i_2.f(settingsViewModel4, "this$0");
                // The album list content is unused; any change reloads rows with no cell type.
                settingsViewModel4.updateCellType(null);
                return;
            default:
                SettingsViewModel settingsViewModel5 = this.viewModel;
                Boolean bool = (Boolean) obj;
                i_2.f(settingsViewModel5, "this$0");
                // Either flag value, true or false, reloads the rows.
                settingsViewModel5.updateCellType(null);
                return;
        }
    }
}
