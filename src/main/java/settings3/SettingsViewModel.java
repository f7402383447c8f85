/*
 * Backs the settings screen. The constructor combines the user stream from rxBus, the settings
 * subject and the album photos into a Triple. SettingsConsumer branch 0 handles that Triple, and
 * the constructor also registers a preference listener. Rows are built on demand by
 * updateCellType, which keeps at most one build running in activeSubscription and publishes the
 * result to uiState through branches 1 and 2. onCleared tears down the bag, the pending build and
 * the listener, in that order.
 */
package settings3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.content.SharedPreferences;

import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCellType;
import art.splashy.splashy.data.models.firebase.SplashyLinks;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import app.di4.AppDependencies;
import app.model.Album;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.support2.CaseDispatcher;
import app.user.AlbumRepository;
import app.user.ResultHandler;
import app.wallpaper3.PairFlags;
import bf.i_2;
import state.SettingsState;
import ui.SelectableOption;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Triple;

import java.util.List;

public final class SettingsViewModel extends ViewModel {
    /**
     * Holds the constructor's triple subscription plus the flag and album subscriptions that
     * SettingsConsumer adds later.
     */
    public final CompositeDisposable disposables;
    public final MutableLiveData<SettingsState> uiState;
    /**
     * Only the latest row build; it is kept outside the bag and disposed separately, both on each
     * rebuild and in onCleared.
     */
    public Disposable activeSubscription;
    public final SubjectRegistry rxBus;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    /**
     * Stays false until the first combined triple reaches branch 0, so early option checks treat
     * the user as non-premium.
     */
    public boolean isPremium;
    public final AppDependencies firebaseSettingsUseCase;
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    public final AlbumRepository albumRepository;

    public SettingsViewModel(SubjectRegistry subjectRegistry, MutableLiveData<SettingsState> data, CompositeDisposable disposableBag, EncryptedPrefsStore sharedPrefs, AppDependencies useCase, AlbumRepository albumRepository) {
        i_2.f(subjectRegistry, "rxBus");
        i_2.f(data, "data");
        i_2.f(disposableBag, "disposables");
        i_2.f(sharedPrefs, "sharedPreferencesHelper");
        i_2.f(useCase, "getFirebaseSettingsUseCase");
        i_2.f(albumRepository, "albumRepository");
        this.rxBus = subjectRegistry;
        this.uiState = data;
        this.disposables = disposableBag;
        this.sharedPreferencesHelper = sharedPrefs;
        this.firebaseSettingsUseCase = useCase;
        this.albumRepository = albumRepository;
        // Kept in a field so that onCleared can unregister the same instance that is registered
        // below.
        this.prefsListener = new AutoUpdateListener(this);
        // Combine user, settings and albums into one stream
        Observable userSource = androidx.activity.i_2.g(subjectRegistry).map(ResultHandler.UNWRAP_RESULT);
        BehaviorSubject<SplashySettings> settingsSource = useCase.firebaseSettings.settingsSubject;
        Observable<List<Album>> albumSource = useCase.albumRepository.observeAlbumPhotos();
        i_2.f(userSource, "source1");
        i_2.f(settingsSource, "source2");
        i_2.f(albumSource, "source3");
        Function3<Object, Object, Object, Triple<Object, Object, Object>> combiner = Triple::new;
        // combineLatest emits nothing until each of the three sources has emitted once; after
        // that, a change in any one source emits a new Triple.
        Observable combined = Observable.combineLatest(new ObservableSource[]{userSource, settingsSource, albumSource}, new fn.a_2.b_2<>(combiner), Flowable.bufferSize());
        Scheduler io = un.a_2.c;
        i_2.e(io, "io()");
        Observable subscribed = combined.subscribeOn(io);
        i_2.e(io, "io()");
        RxSubscribeUtils.addTo(subscribed.observeOn(io).observeOn(zm.b_2.a()).subscribe(new SettingsConsumer(this, 0), fn.a_2.e, fn.a_2.c), disposableBag);
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.prefsListener;
        i_2.f(listener, "listener");
        // After registration, every preference commit with the auto-update key, including the one
        // in setAutoUpdateWallpapers, triggers a row rebuild.
        sharedPrefs.localPrefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public final SplashyLinks getLinks() {
        // Returns null when no settings have been cached yet or when they carry no links.
        SplashySettings splashySettings = firebaseSettingsUseCase.firebaseSettings.cachedSettings;
        if (splashySettings != null) {
            return splashySettings.getLinks();
        }
        return null;
    }

    @Override // androidx.lifecycle.q0_2
    public void onCleared() {
        // Once the bag is disposed, any Disposable that SettingsConsumer later adds to it is
        // disposed immediately by RxJava's CompositeDisposable.
        this.disposables.clear();
        this.disposables.dispose();
        Disposable subscription = this.activeSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = this.prefsListener;
        i_2.f(onSharedPreferenceChangeListener, "listener");
        // Without this, the preference store would keep calling back into a cleared view model.
        this.sharedPreferencesHelper.localPrefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public final void updateCellType(SettingsRecyclerViewCellType settingsRecyclerViewCellType) {
        // Disposing the previous build first means a slower, older build cannot overwrite newer
        // rows in uiState.
        Disposable subscription = this.activeSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        AppDependencies useCase = this.firebaseSettingsUseCase;
        // take(1) maps only the current settings value and then completes. Every caller shown
        // passes null as the cell type.
        Observable rows = useCase.firebaseSettings.settingsSubject.map(new CaseDispatcher(useCase, settingsRecyclerViewCellType)).take(1L);
        Scheduler io = un.a_2.c;
        i_2.e(io, "io()");
        // Rows go to branch 1 and errors to branch 2, which replace uiState with a rows-fetched or
        // error state.
        this.activeSubscription = rows.subscribeOn(io).observeOn(zm.b_2.a()).subscribe(new SettingsConsumer(this, 1), new SettingsConsumer(this, 2), fn.a_2.c);
    }

    public final void setAutoUpdateWallpapers(boolean enabled, boolean flag) {
        // Committing this key fires AutoUpdateListener, which rebuilds the rows; both flags are
        // then posted on rxBus as a PairFlags value.
        JwkAndPrefsUtils.commitBoolean(this.sharedPreferencesHelper.localPrefs, "is_auto_updating_wallpapers_on", enabled);
        SubjectRegistry subjectRegistry = this.rxBus;
        i_2.f(subjectRegistry, "<this>");
        subjectRegistry.postValue(new PairFlags(enabled, flag), PairFlags.class);
    }

    public final boolean isOptionAllowed(SelectableOption selectableOption) {
        // A premium user may pick any option, and anyone may pick a free option; for example, a
        // non-premium user picking a premium option sets uiState to Loading and gets false.
        if (this.isPremium || !selectableOption.isPremiumOption()) {
            return true;
        }
        this.uiState.setValue(SettingsState.Loading.INSTANCE);
        return false;
    }
}
