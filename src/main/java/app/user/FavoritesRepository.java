package app.user;

import app.db.dao.FavoritePhotoDao;
import app.model.FavoritePhoto;
import app.registry.SubjectRegistry;
import app.repository.FeedPhotoRepository;
import app.security.EncryptedPrefsStore;
import app.support.RxSubscribeUtils;
import app.support2.BusEventFilters;
import app.support2.DispatchCallback;
import app.support2.ReportCallback;

import art.splashy.splashy.data.models.helper.SourceType;

import java.util.ArrayList;
import java.util.List;

import yn.v_2;

/**
 * Loads favorite photos and publishes them to photosSubject. Favorites are reloaded whenever a
 * user event arrives on the bus.
 */
public final class FavoritesRepository {
    public final bn.b_2 disposables;
    public final FavoritePhotoDao favoritesDao;
    public final vn.a_2<an.h_2<List<FavoritePhoto>>> photosSubject;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final SubjectRegistry rxBus;
    public final FeedPhotoRepository wallpaperPhotosDataProvider;

    public FavoritesRepository(SubjectRegistry rxBus, FavoritePhotoDao favoritesDao, bn.b_2 disposables, EncryptedPrefsStore sharedPreferencesHelper, FeedPhotoRepository wallpaperPhotosDataProvider) {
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
        // The subject starts with an empty-list notification, so subscribers get a value before
        // the first load.
        v_2 emptyList = v_2.t_3;
        an.h_2 initialNotification = new an.h_2<>(emptyList);
        this.photosSubject = new vn.a_2<>(initialNotification);
        // Each user event from the bus is taken on io and mapped through FavoritesFetchFunction
        // kind 0.
        an.i_2 userEvents = androidx.activity.i_2.g(rxBus).o(BusEventFilters.USER_EVENTS);
        an.n_2 io = un.a_2.c;
        bf.i_2.e(io, "io()");
        // The subscription joins disposables, so disposing that container ends it.
        RxSubscribeUtils.addTo(userEvents.t(io).m(new FavoritesFetchFunction(this, 0)).p(zm.b_2.a()).r(DispatchCallback.ONE, ReportCallback.TWO, fn.a_2.c), disposables);
    }

    public final boolean isFavoritesSourceEnabled() {
        // The cast requires getSelectedSourceIds to return an ArrayList. Any other List type fails
        // here.
        return ((ArrayList) this.sharedPreferencesHelper.getSelectedSourceIds()).contains(SourceType.FAVORITES.getId());
    }

    // Loads all favorites on the io scheduler and publishes them to the photos subject.
    public final an.o_2<xn.r_2> observeFavorites() {
        FavoritesCallable loadFavorites = new FavoritesCallable(this, 1);
        mn.e_2 fromCallable = new mn.e_2<>(loadFavorites);
        an.n_2 io = un.a_2.c;
        bf.i_2.e(io, "io()");
        // The DAO read runs on io. Its result then goes to FavoritesFetchFunction kind 1, which
        // pushes it into photosSubject.
        an.o_2 loaded = new mn.i_2<>(fromCallable, io).g(zm.b_2.a());
        FavoritesFetchFunction publishFavorites = new FavoritesFetchFunction(this, 1);
        an.o_2 published = new mn.g_2<>(loaded, publishFavorites);
        an.n_2 io2 = un.a_2.c;
        bf.i_2.e(io2, "io()");
        return published.g(io2);
    }
}
