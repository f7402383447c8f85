/*
 * A Callable whose constructor fixes a kind number from its argument's type; call() switches on
 * that number to do one of twelve separate jobs. The jobs range from reading the stored favourites
 * JSON, building photo request observables, compacting feed positions and loading bitmaps to
 * restoring cached SDK login state, building a gRPC channel, running a Runnable or reading a
 * stored config file. Case 2 wraps a new kind-3 task in ObservableFromCallable, and initChannel
 * queues another instance. Any throwable leaves unchanged through sneakyThrow, and several cases
 * block the calling thread.
 */
package favorites;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import app.db.dao.FavoritePhotoDao;
import app.model.FeedPhoto;
import app.model.HistoryPhoto;

import bf.i_2;

import app.support.JwkAndPrefsUtils;

import callbacks.SourceResultMapper;

import cd.b0_2;
import cd.h0_2;
import cd.s_2;
import cd.z_2;

import dd.m_2;

import media.analytics.y60;

import fk.n_2;
import fk.o_2;

import gk.l_2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableMap;

import mappers.PhotoListMapper;
import mappers.UnsplashPhotosMapper;

import om.a1_2;
import om.l0_2;
import om.m0_2;
import om.n0_2;
import om.o0_2;

import operators.ResultListMapper;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.firestore.core.DatabaseInfo;

import app.photodetails3.PhotoDetailsViewModel;

import qf.f_2;
import qf.g_2;

import app.repository.FeedPhotoRepository;

import sources.PagingState;
import sources.PhotoSources;
import sources.UpdateTimestamp;

import app.network.UnsplashApi;

import app.wallpaper4.WallpaperSettings;

import xn.r_2;

public final class FavoritePhotoTask implements Callable {

    // Selects the work done by call(); set by the constructor used.
    public final int kind;
    public final Object target;

    /**
     * Each constructor pairs one target type with one fixed kind, for example ZenlaVanActivity
     * with 5, so the cast in call() matches target.
     */
    public FavoritePhotoTask(ZenlaVanActivity target) {
        kind = 5;
        this.target = target;
    }

    public FavoritePhotoTask(PhotoDetailsActivity target) {
        kind = 6;
        this.target = target;
    }

    public FavoritePhotoTask(FavoritesStore target) {
        kind = 0;
        this.target = target;
    }

    public FavoritePhotoTask(s_2.b_2 target) {
        kind = 7;
        this.target = target;
    }

    public FavoritePhotoTask(o_2 target) {
        kind = 8;
        this.target = target;
    }

    public FavoritePhotoTask(PhotoSources target) {
        kind = 2;
        this.target = target;
    }

    public FavoritePhotoTask(UpdateTimestamp target) {
        kind = 3;
        this.target = target;
    }

    public FavoritePhotoTask(Runnable target) {
        kind = 9;
        this.target = target;
    }

    public FavoritePhotoTask(WallpaperSettings target) {
        kind = 4;
        this.target = target;
    }

    public FavoritePhotoTask(FeedPhoto target) {
        kind = 1;
        this.target = target;
    }

    public FavoritePhotoTask(rk.h_2 target) {
        kind = 10;
        this.target = target;
    }

    public FavoritePhotoTask(sk.b_2 target) {
        kind = 11;
        this.target = target;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0: {
                    FavoritesStore store = (FavoritesStore) this.target;
                    // A missing key throws instead of returning, so the caller gets an error
                    // rather than an empty string.
                    if (!store.preferences.localPrefs.contains("FAVORITE_PHOTOS_KEY")) {
                        throw new Throwable("No favorites to migrate");
                    }
                    return JwkAndPrefsUtils.getStringPref(store.preferences.localPrefs, "FAVORITE_PHOTOS_KEY", "");
                }
                case 1: {
                    FeedPhoto photo = (FeedPhoto) this.target;
                    // Copies the FeedPhoto fields one to one; the trailing 0L is passed as a
                    // constant, not taken from the feed photo.
                    return new HistoryPhoto(photo.photoIdFromSource, photo.photoUrl, photo.thumbUrl, photo.highResPhotoUrl,
                            photo.userName, photo.userId, photo.photoPageUrl, photo.source, photo.albumId, 0L);
                }
                case 2: {
                    PhotoSources photoSources = (PhotoSources) this.target;
                    List<Integer> sourceIds = photoSources.getPreferences().getSelectedSourceIds();
                    // Builds one observable per selected source and returns the list without
                    // subscribing to any of them.
                    ArrayList requests = new ArrayList<>();
                    ArrayList<Integer> remoteSourceIds = new ArrayList<>();
                    for (Number number : sourceIds) {
                        int sourceId = number.intValue();
                        Observable request;
                        if (sourceId == SourceType.UNSPLASH.getId()) {
                            // Unsplash gets its own request of 30 random photos; onErrorReturn
                            // lets PhotoListMapper supply a value, so this observable emits
                            // instead of failing.
                            Observable unsplashPhotos = UnsplashApi.RandomPhotosDefaults.getRandomPhotosSingle(photoSources.unsplash.unsplashService, 30, null, 0, 6, null);
                            request = new ObservableMap<>(unsplashPhotos, UnsplashPhotosMapper.INSTANCE).onErrorReturn(PhotoListMapper.INSTANCE);
                        } else {
                            // Other ids are held back so they can all share the one paged request
                            // built after the loop.
                            if (sourceId != SourceType.FAVORITES.getId()) {
                                remoteSourceIds.add(Integer.valueOf(sourceId));
                                continue;
                            }
                            UpdateTimestamp favoritesSource = photoSources.getTimer();
                            FavoritePhotoTask loadTask = new FavoritePhotoTask(favoritesSource);
                            // The kind-3 read runs only when this observable is subscribed, and
                            // SourceResultMapper maps the returned page.
                            ObservableFromCallable fromCallable = new ObservableFromCallable<>(loadTask);
                            SourceResultMapper mapper = new SourceResultMapper(favoritesSource);
                            request = new ObservableMap<>(fromCallable, mapper);
                        }
                        requests.add(request);
                    }
                    if (!remoteSourceIds.isEmpty()) {
                        PagingState pagedSource = photoSources.getPagingState();
                        // Paging stops only when the total is not -1 and the current page has
                        // reached it: current 3 of total 3 gives an empty observable, current 3
                        // with total -1 still requests a page.
                        Observable remoteRequest;
                        // Nothing to load when no ids are left or every known page was loaded
                        if (remoteSourceIds.isEmpty()
                                || pagedSource.getCurrentPage() >= pagedSource.getTotalPages() && pagedSource.getTotalPages() != -1) {
                            remoteRequest = ObservableEmpty.INSTANCE;
                        } else {
                            String apiKey = pagedSource.fetchPolicy.getAuthorizationHeader();
                            String query = pagedSource.fetchPolicy.getTeamId();
                            int page = pagedSource.nextPage();
                            String sourcesFilter = pagedSource.fetchPolicy.joinIds(remoteSourceIds);
                            // Page size is 30 per remote source, so two remote ids ask for 60
                            // items, with all ids joined into one filter string.
                            Observable response = pagedSource.service.getFeedImages(query, apiKey, remoteSourceIds.size() * 30, page, sourcesFilter, "mobile").toObservable();
                            SourceResultMapper mapper = new SourceResultMapper(pagedSource);
                            // A failed fetch emits the ResultListMapper value instead of an error.
                            remoteRequest = new ObservableMap<>(response, mapper).onErrorReturn(ResultListMapper.INSTANCE);
                        }
                        requests.add(remoteRequest);
                    }
                    rr.a_2.e("sources list size: " + requests.size());
                    // The list follows the selected ids' order, with the shared remote request
                    // last; no selected ids give an empty list.
                    return requests;
                }
                case 3: {
                    UpdateTimestamp favoritesSource = (UpdateTimestamp) this.target;
                    // The page after the last favourite that the feed showed, 30 at a time.
                    return favoritesSource.source.getPageAfter(favoritesSource.getLastUpdate(), 30);
                }
                case 4: {
                    WallpaperSettings settings = (WallpaperSettings) this.target;
                    kotlin.Unit result;
                    // Reading, compacting and saving the position happen under the provider's
                    // lock, so two tasks on the same provider cannot interleave these steps.
                    synchronized (settings.wallpaperPhotosDataProvider) {
                        FeedPhotoRepository provider = settings.wallpaperPhotosDataProvider;
                        long currentPosition = settings.sharedPreferencesHelper.getCurrentFeedPosition();
                        long nextPosition = provider.feedPhotoDao.compactPositions(currentPosition);
                        // A returned 0 leaves the saved feed position untouched; any other value
                        // replaces it.
                        if (nextPosition != 0L) {
                            settings.sharedPreferencesHelper.setCurrentFeedPosition(nextPosition);
                        }
                        result = r_2.a;
                    }
                    return result;
                }
                case 5: {
                    ZenlaVanActivity activity = (ZenlaVanActivity) this.target;
                    return activity.getBlurredBitmap();
                }
                case 6: {
                    PhotoDetailsActivity activity = (PhotoDetailsActivity) this.target;
                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity).asBitmap();
                    PhotoDetailsViewModel viewModel = activity.viewModel;
                    // An unassigned view model stops the task: i_2.o is called with the field
                    // name, and if it returns, throw null raises NullPointerException.
                    if (viewModel == null) {
                        i_2.o("viewModel");
                        throw null;
                    }
                    request.load(viewModel.photoId);
                    // Integer.MIN_VALUE on both sides is Glide's original-size marker, so the
                    // bitmap is not scaled.
                    com.bumptech.glide.request.FutureTarget futureTarget = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    // The FutureTarget is stored on the activity before get() blocks, so the
                    // activity can reach the pending request while this thread waits.
                    activity.pendingBitmapRequest = futureTarget;
                    return (Bitmap) futureTarget.get();
                }
                case 7: {
                    s_2.b_2 callback = (s_2.b_2) this.target;
                    s_2 sdk = s_2.a;
                    cd.e_2 accessTokenManager = cd.e_2.f.a();
                    cd.a_2 tokenCache = accessTokenManager.b;
                    com.facebook.AccessToken cachedToken;
                    // A missing key, a null string or unparsable JSON all leave cachedToken null,
                    // so no token is restored.
                    if (tokenCache.a.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                        String tokenJson = tokenCache.a.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
                        if (tokenJson != null) {
                            try {
                                JSONObject object = new JSONObject(tokenJson);
                                cachedToken = com.facebook.AccessToken.Companion.createFromJSONObject$facebook_core_release(object);
                            } catch (JSONException e) {
                                cachedToken = null;
                            }
                        } else {
                            cachedToken = null;
                        }
                    } else {
                        cachedToken = null;
                    }
                    if (cachedToken != null) {
                        accessTokenManager.c(cachedToken, false);
                    }
                    b0_2 profileManager = b0_2.d.a();
                    // The cached profile follows the same pattern, and only a parsed profile is
                    // passed to profileManager.a.
                    String profileJson = profileManager.b.a.getString("com.facebook.ProfileManager.CachedProfile", null);
                    z_2 profile;
                    if (profileJson != null) {
                        try {
                            JSONObject object = new JSONObject(profileJson);
                            profile = new z_2(object);
                        } catch (JSONException e) {
                            profile = null;
                        }
                    } else {
                        profile = null;
                    }
                    if (profile != null) {
                        profileManager.a(profile, false);
                    }
                    if (com.facebook.AccessToken.Companion.isCurrentAccessTokenActive()) {
                        z_2 profileCompanion = z_2.A;
                        // z_2.a() is called only while the current token is active and
                        // profileManager's c field is still null.
                        if (b0_2.d.a().c == null) {
                            z_2.a();
                        }
                    }
                    // The callback runs after the token and profile restore, before the logging
                    // steps below.
                    if (callback != null) {
                        callback.a();
                    }
                    Context context = s_2.a();
                    String applicationId = s_2.d;
                    m_2.a_2 loggerCompanion = m_2.c;
                    // This work is scheduled only when s_2.c() is true; a null m_2.e executor then
                    // aborts the task with IllegalStateException.
                    if (s_2.c()) {
                        m_2 logger = new m_2(context, applicationId, null);
                        ScheduledThreadPoolExecutor executor = m_2.e;
                        if (executor == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        executor.execute(new z1.a_2(context, logger));
                    }
                    h0_2 autoAppLinkManager = h0_2.a;
                    try {
                        Context appContext = s_2.a();
                        ApplicationInfo applicationInfo = appContext.getPackageManager()
                                .getApplicationInfo(appContext.getPackageName(), 128);
                        if ((applicationInfo == null ? null : applicationInfo.metaData) != null
                                && applicationInfo.metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            m_2 logger = new m_2(appContext, null, null);
                            Bundle bundle = new Bundle();
                            // When d_2.y() is false, the bundle carries a SchemeWarning and the
                            // same text is written to the Android log.
                            if (!com.facebook.internal.d_2.y()) {
                                bundle.putString("SchemeWarning",
                                        "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                                Log.w("cd.h0",
                                        "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                            }
                            if (s_2.c()) {
                                logger.b("fb_auto_applink", bundle);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // Without package info the auto app link event is skipped
                    }
                    Context applicationContext = s_2.a().getApplicationContext();
                    new m_2(applicationContext, null, null);
                    dd.h_2 flushManager = dd.h_2.a;
                    dd.o_2 flushReason = dd.o_2.EXPLICIT;
                    // A task built with reason EXPLICIT is handed to the dd.h_2.c executor instead
                    // of running on this thread.
                    dd.h_2.c.execute(new androidx.activity.c_2(flushReason));
                    return null;
                }
                case 8:
                    return initChannel();
                // Runs the wrapped Runnable on the calling thread and returns null.
                case 9:
                    ((Runnable) this.target).run();
                    return null;
                case 10:
                    return ((rk.h_2) this.target).c();
                // Kind 11 is the only constructor kind that reaches default, so the target is
                // always sk.b_2 here.
                default: {
                    sk.b_2 storage = (sk.b_2) this.target;
                    // Locking on the storage object orders this read against other code that
                    // synchronizes on the same object.
                    synchronized (storage) {
                        FileInputStream stream = null;
                        try {
                            stream = storage.a.openFileInput(storage.b);
                            // The buffer is sized from available() and filled by one read call
                            // before UTF-8 decoding.
                            int available = stream.available();
                            byte[] bytes = new byte[available];
                            stream.read(bytes, 0, available);
                            String json = new String(bytes, "UTF-8");
                            return com.google.firebase.remoteconfig.internal.ConfigContainer.a(new JSONObject(json));
                        } catch (JSONException | FileNotFoundException e) {
                            // A missing file or invalid JSON gives null; other I/O errors
                            // propagate, and finally closes any opened stream.
                            return null;
                        } finally {
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a gRPC channel for the provider's database host, queues an n_2 task holding it, and
     * stores new call options with the provider's credentials and queue executor in
     * callProvider.c.
     */
    private final Object initChannel() {
        o_2 callProvider = (o_2) this.target;
        Context context = callProvider.e;
        DatabaseInfo databaseInfo = callProvider.f;
        try {
            // A failure here, which the log text calls an SSL context update, is logged at level 2
            // and channel building goes on.
            ug.a_2.a(context);
        } catch (f_2 | g_2 | IllegalStateException e) {
            l_2.a(2, "GrpcCallProvider", "Failed to update ssl context: %s", e);
        }
        String host = databaseInfo.host;
        n0_2 provider;
        om.p0_2 registry;
        // The registry is built once, under the class lock, from a service-loader lookup and
        // cached in the static om.p0_2.d.
        synchronized (om.p0_2.class) {
            om.p0_2 current = om.p0_2.d;
            provider = null;
            if (current == null) {
                List found = a1_2.a(n0_2.class, om.p0_2.a(), n0_2.class.getClassLoader(), new om.p0_2.a_2(null));
                om.p0_2.d = new om.p0_2();
                for (n0_2 candidate : (List<n0_2>) found) {
                    om.p0_2.c.fine("Service loader found " + candidate);
                    // Only candidates whose b() returns true join the registry list a.
                    if (candidate.b()) {
                        om.p0_2 loadedRegistry = om.p0_2.d;
                        synchronized (loadedRegistry) {
                            y60.c(candidate.b(), "isAvailable() returned false");
                            loadedRegistry.a.add(candidate);
                        }
                    }
                }
                om.p0_2 defaultRegistry = om.p0_2.d;
                synchronized (defaultRegistry) {
                    ArrayList sorted = new ArrayList<>(defaultRegistry.a);
                    // Sorting in reverse order of o0_2 puts the greatest-comparing provider first,
                    // and the sorted list is published read-only as b.
                    Collections.sort(sorted, Collections.reverseOrder(new o0_2(defaultRegistry)));
                    defaultRegistry.b = Collections.unmodifiableList(sorted);
                }
            }
            registry = om.p0_2.d;
        }
        List<n0_2> providers;
        synchronized (registry) {
            providers = registry.b;
        }
        if (!providers.isEmpty()) {
            // The first provider of b is used; an empty list ends in the exception below naming
            // the channel artifacts to add.
            provider = providers.get(0);
        }
        if (provider == null) {
            throw new n0_2.a_2("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
        }
        m0_2 channelBuilder = provider.a(host);
        // c() is called on the builder only when the database connection has SSL disabled.
        if (!databaseInfo.sslEnabled) {
            channelBuilder.c();
        }
        // Every channel gets b(30, SECONDS), whatever the SSL setting.
        channelBuilder.b(30L, TimeUnit.SECONDS);
        // The builder is wrapped in pm.a_2 with the Android context set before a() builds the
        // channel.
        pm.a_2 androidBuilder = new pm.a_2(channelBuilder);
        androidBuilder.b = context;
        l0_2 channel = androidBuilder.a();
        gk.a_2 queue = callProvider.b;
        n_2 channelTask = new n_2(callProvider, channel, 0);
        // The n_2 task holding the channel is wrapped in a FavoritePhotoTask and handed to the
        // provider's queue.
        queue.a(new FavoritePhotoTask(channelTask));
        // Call options are built in three steps, each wrapping the previous om.c_2 in a new one
        // and setting one field: an async base, then d to the provider's credentials, then b to
        // the queue's executor.
        om.c_2 asyncOptions = om.c_2.k.e(vm.a_2.a, vm.a_2.a_3.ASYNC);
        om.b_2 credentials = callProvider.g;
        om.c_2 withCredentials = new om.c_2(asyncOptions);
        withCredentials.d = credentials;
        gk.a_2.c_2 executor = callProvider.b.a;
        om.c_2 withExecutor = new om.c_2(withCredentials);
        withExecutor.b = executor;
        callProvider.c = withExecutor;
        l_2.a(1, "GrpcCallProvider", "Channel successfully reset.");
        return channel;
    }

    // Rethrows any throwable from call() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the throwable, checked or not, is
        // thrown as it is.
        throw (T) thrown;
    }
}
