/*
 * Keeps the user's favorite photos: reads and writes go through FavoritePhotoDao, and the latest
 * list is published as Notifications on photosSubject. At construction it subscribes to user
 * events from rxBus and, for each non-anonymous user, reloads favorites through observeFavorites.
 * That subscription is passed to the shared CompositeDisposable through RxSubscribeUtils.addTo.
 * Helper classes in this package read its fields to do the database and feed work.
 */
package app.user;

import app.db.dao.FavoritePhotoDao;
import app.model.FavoritePhoto;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.support.RxSubscribeUtils;
import app.support2.ResultCallback;

import art.splashy.splashy.data.models.helper.SourceType;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import yn.v_2;

public final class FavoritesRepository {
    public final CompositeDisposable disposables;
    public final FavoritePhotoDao favoritesDao;
    /**
     * Seeded in the constructor with an onNext notification, so a new subscriber receives a value
     * at once.
     */
    public final BehaviorSubject<Notification<List<FavoritePhoto>>> photosSubject;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final SubjectRegistry rxBus;
    public final FeedPhotoRepository wallpaperPhotosDataProvider;

    public FavoritesRepository(SubjectRegistry rxBus, FavoritePhotoDao favoritesDao, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper, FeedPhotoRepository wallpaperPhotosDataProvider) {
        bf.i_2.f(rxBus, "rxBus");
        bf.i_2.f(favoritesDao, "favoritesDao");
        bf.i_2.f(disposables, "disposables");
        bf.i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        bf.i_2.f(wallpaperPhotosDataProvider, "wallpaperPhotosDataProvider");
        this.rxBus = rxBus;
        this.favoritesDao = favoritesDao;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.wallpaperPhotosDataProvider = wallpaperPhotosDataProvider;
        List emptyList = v_2.t_3;
        Notification initialNotification = Notification.createOnNext(emptyList);
        this.photosSubject = BehaviorSubject.createDefault(initialNotification);
        Observable userEvents = androidx.activity.i_2.g(rxBus).map(ResultHandler.UNWRAP_RESULT);
        Scheduler io = un.a_2.c;
        bf.i_2.e(io, "io()");
        // With flatMap, a new user event can start a load while an earlier one is still running.
        // Errors go to ResultCallback.TWO and emitted values are dropped, because publishing
        // already happens inside observeFavorites.
        RxSubscribeUtils.addTo(userEvents.subscribeOn(io).flatMap(new FavoritesFetchFunction(this, 0)).observeOn(zm.b_2.a()).subscribe(Functions.emptyConsumer(), ResultCallback.TWO, fn.a_2.c), disposables);
    }

    public final boolean isFavoritesSourceEnabled() {
        // The cast requires getSelectedSourceIds to return an ArrayList; any other List type
        // throws ClassCastException.
        return ((ArrayList) this.sharedPreferencesHelper.getSelectedSourceIds()).contains(SourceType.FAVORITES.getId());
    }

    // Loads all favorites on the io scheduler and publishes them to the photos subject.
    public final Single<Unit> observeFavorites() {
        FavoritesCallable loadFavorites = new FavoritesCallable(this, 1);
        SingleFromCallable fromCallable = new SingleFromCallable<>(loadFavorites);
        Scheduler io = un.a_2.c;
        bf.i_2.e(io, "io()");
        // Nothing runs until the Single is subscribed. The DAO read then happens on un.a_2.c, and
        // the result is moved to zm.b_2.a() before it is published.
        Single loaded = new SingleSubscribeOn<>(fromCallable, io).observeOn(zm.b_2.a());
        FavoritesFetchFunction publishFavorites = new FavoritesFetchFunction(this, 1);
        Single published = new SingleMap<>(loaded, publishFavorites);
        Scheduler io2 = un.a_2.c;
        bf.i_2.e(io2, "io()");
        // After the publish step, the Unit result moves back to un.a_2.c for downstream work.
        return published.observeOn(io2);
    }
}
