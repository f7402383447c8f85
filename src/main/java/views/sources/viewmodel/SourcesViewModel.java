/*
 * Holds the sources shown on the sources screen together with the user's selected source ids. The
 * constructor seeds selectedSourceIds from EncryptedPrefsStore. It then combines sources from
 * settings and from the album repository with the current selection, and feeds each result into
 * sourcesLiveData through SourcesConsumer. toggleSource writes a new selection to prefs, emits it
 * so the combined stream recomputes, and starts the change resetter. All subscriptions sit in the
 * injected CompositeDisposable, which onCleared disposes.
 */
package views.sources.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.TaskAdapter;
import app.dialog.BitmapMapper;
import app.dialog.SourceMapper;
import app.dispatch.GridFunctionDispatcher;
import app.registry.SubjectRegistry;
import app.user.PhotosViewModel;
import app.security.EncryptedPrefsStore;
import app.sources.SourceChangeResetter;
import app.sources.SourcesRepositoryHolder;
import app.sources.state.SourcesState;
import app.support.RxSubscribeUtils;
import app.support2.ApiCallback;
import app.support2.ResultCallback;
import app.wallpaper3.UserHolder;

import kotlin.collections.CollectionsKt;

import defaults.DefaultErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;

import runtime.KotlinIntrinsics;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;


import io.reactivex.subjects.BehaviorSubject;

import uithread.UiSchedulers;

import java.util.ArrayList;
import java.util.List;

public final class SourcesViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final SourcesRepositoryHolder getSourcesUseCase;
    public final MutableLiveData<SourcesState> sourcesLiveData;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final SourceChangeResetter sourceChangesBroadcastUseCase;
    /**
     * A BehaviorSubject replays the latest selection to new subscribers, so combineLatest has a
     * value for it straight away.
     */
    public final BehaviorSubject<List<Integer>> selectedSourceIds;
    public final SubjectRegistry rxBus;

    public SourcesViewModel(SubjectRegistry subjectRegistry, SourcesRepositoryHolder sourcesRepositoryHolder, MutableLiveData<SourcesState> data, CompositeDisposable disposableBag, EncryptedPrefsStore encryptedPrefsStore, SourceChangeResetter sourceChangeResetter) {
        KotlinIntrinsics.checkParameterNotNull(subjectRegistry, "rxBus");
        KotlinIntrinsics.checkParameterNotNull(sourcesRepositoryHolder, "getSourcesUseCase");
        KotlinIntrinsics.checkParameterNotNull(data, "data");
        KotlinIntrinsics.checkParameterNotNull(disposableBag, "disposables");
        KotlinIntrinsics.checkParameterNotNull(encryptedPrefsStore, "sharedPreferencesHelper");
        KotlinIntrinsics.checkParameterNotNull(sourceChangeResetter, "sourceChangesBroadcastUseCase");
        this.rxBus = subjectRegistry;
        this.getSourcesUseCase = sourcesRepositoryHolder;
        this.sourcesLiveData = data;
        this.disposables = disposableBag;
        this.sharedPreferencesHelper = encryptedPrefsStore;
        this.sourceChangesBroadcastUseCase = sourceChangeResetter;
        List<Integer> savedSourceIds = encryptedPrefsStore.getSelectedSourceIds();
        this.selectedSourceIds = BehaviorSubject.createDefault(savedSourceIds);
        // User updates are mapped with ApiCallback.SEVEN, and consumer case 0 only null-checks
        // them; the subscription still ends with the bag.
        Observable userUpdates = subjectRegistry.observeSubject(UserHolder.class).map(ApiCallback.SEVEN);
        Scheduler io = Schedulers.io();
        KotlinIntrinsics.checkExpressionNotNull(io, "io()");
        Observable userUpdatesOnMain = userUpdates.subscribeOn(io).observeOn(UiSchedulers.mainThread());
        SourcesConsumer userConsumer = new SourcesConsumer(this, 0);
        Consumer<Throwable> errorConsumer = DefaultErrorHandler.ERROR_CONSUMER;
        Action emptyAction = DefaultErrorHandler.EMPTY_ACTION;
        RxSubscribeUtils.addTo(userUpdatesOnMain.subscribe(userConsumer, errorConsumer, emptyAction), disposableBag);
        PhotosViewModel sourcesRepository = sourcesRepositoryHolder.sourcesRepository;
        // combineLatest waits until every input has emitted once. Starting each stream with an
        // empty list lets the first combined result arrive before settings or albums load.
        Observable settingsSources = sourcesRepository.settingsRepository.settingsSubject.map(GridFunctionDispatcher.SETTINGS_SOURCES_MAPPER).map(SourceMapper.SOURCES_MAPPER).startWith(Observable.just(new ArrayList<>()));
        Observable albumSources = sourcesRepository.albumRepository.observeAlbumPhotos().map(BitmapMapper.ALBUM_MAPPER).startWith(Observable.just(new ArrayList<>()));
        // The inner combine joins settings and album sources through TaskAdapter.LOG_PHOTO_ERROR;
        // the outer one adds the selection through ResultCallback.EIGHT. A new value on any of the
        // three inputs re-emits.
        Observable combinedSources = Observable.combineLatest(Observable.combineLatest(settingsSources, albumSources, TaskAdapter.LOG_PHOTO_ERROR), this.selectedSourceIds, ResultCallback.EIGHT);
        KotlinIntrinsics.checkExpressionNotNull(io, "io()");
        // On subscribe the state becomes Idle; each result becomes SourcesFetched and an error
        // becomes Error, all observed on the main thread.
        RxSubscribeUtils.addTo(combinedSources.subscribeOn(io).observeOn(UiSchedulers.mainThread()).doOnSubscribe(new SourcesConsumer(this, 1)).subscribe(new SourcesConsumer(this, 2), new SourcesConsumer(this, 3), emptyAction), disposableBag);
    }

    @Override
    public void onCleared() {
        // Once a CompositeDisposable is disposed, anything added to it later is disposed at once,
        // so no subscription can outlive the view model through this bag.
        this.disposables.dispose();
        this.disposables.clear();
    }

    public final void toggleSource(int sourceId) {
        // The selection is read from prefs, not from the subject, so the stored value decides the
        // toggle. Example: with saved [1, 2], toggle(2) gives [1]; toggle(1) then leaves [1];
        // toggle(3) gives [1, 3]. remove() takes the boxed Integer, so it removes that value, not
        // an index.
        List sourceIds = CollectionsKt.toMutableList(this.sharedPreferencesHelper.getSelectedSourceIds());
        Integer boxedId = Integer.valueOf(sourceId);
        // The last selected source can't be deselected.
        if (!sourceIds.contains(boxedId)) {
            ((ArrayList) sourceIds).add(Integer.valueOf(sourceId));
        } else if (((ArrayList) sourceIds).size() > 1) {
            ((ArrayList) sourceIds).remove(boxedId);
        }
        // The selection is persisted first and then emitted, so the combined stream and prefs
        // agree.
        this.sharedPreferencesHelper.setSelectedSourceIds(sourceIds);
        this.selectedSourceIds.onNext(sourceIds);
        this.sourceChangesBroadcastUseCase.start();
    }
}
