/*
 * Live wallpaper service whose engine loads a photo, may blur it, and draws it center-cropped onto
 * the wallpaper surface. BlurRequest values enter the engine's stateSubject, and
 * observePhotoUpdates runs them through a switchMap pipeline of indexed WallpaperCallback stages
 * across several schedulers. onSurfaceCreated seeds that subject from SharedStateHolder.cache, a
 * repeating timer or a one-shot load, and subscribes to bus events. drawFrame locks the canvas,
 * draws the lock or home bitmap and, once the frame is posted, records the pending photo. The
 * injected fields must be set in onCreate before any getter runs, and each engine's subscriptions
 * end when onDestroy disposes its two CompositeDisposables.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.subjects.BehaviorSubject;

import android.app.Application;
import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.base.TaskAdapter;
import app.callback.MultiCallback;
import app.display.ScreenUtils;
import app.domain.history.HistoryPhotoLoader;
import app.dialog.BitmapMapper;
import app.dialog.SourceMapper;
import app.photo.feed.ResponseHandler;
import app.support2.ResultCallback;
import app.graphics.RectUtils;
import app.images.BitmapBlur;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.tasks.EngineStartTask;
import app.wallpaper.state.BlurRequest;
import app.wallpaper.state.FirstSetChecker;
import app.wallpaper.state.WallpaperCallable;
import app.wallpaper.state.WallpaperCallback;
import app.wallpaper.state.WallpaperMapper;
import app.wallpaper3.BlurIntensityEvent;
import app.wallpaper3.PairFlags;
import app.wallpaper3.ResetBlurEvent;
import app.wallpaper3.CurrentPhotoEvent;
import app.wallpaper4.GetCurrentWallpaperUseCase;
import app.wallpaper4.SharedStateHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import support.TouchFlag;

public final class SplashyWallpaperService extends WallpaperService {
    public GetCurrentWallpaperUseCase getPhotoForLiveWallpaperUseCase;
    public SubjectRegistry rxBus;
    public HistoryPhotoLoader saveLatestPhotoToHistoryUseCase;
    public EncryptedPrefsStore sharedPreferencesHelper;
    /**
     * Filled from a stored preference in onCreate and passed to scheduleWallpaperLoad as the
     * keepBlur flag.
     */
    public boolean showCurrentWallpaperOnStart = true;

    /**
     * Engine that owns the bitmaps, flags and subscriptions of one wallpaper surface; it reports
     * its lifecycle through lifecycleRegistry so lifecycle-aware code can observe it.
     */
    public final class WallpaperEngine extends WallpaperService.Engine implements LifecycleOwner {
        /** A constant the decompiled jumbles read where R8 placed this engine's lambdas; it has no other use. */
        public static final int DEFAULT_VALUE = 0;
        public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        /**
         * Timer period in seconds for scheduleWallpaperLoad: the first tick comes at once, then
         * one every 50 seconds.
         */
        public final long durationSeconds = 50L;
        /**
         * A BehaviorSubject replays its latest BlurRequest to a new subscriber, so a request
         * pushed before observePhotoUpdates subscribes is not lost.
         */
        public final BehaviorSubject<BlurRequest> stateSubject = BehaviorSubject.create();
        /**
         * Photo waiting to be recorded; drawFrame handles it after the first frame it manages to
         * post, then sets it back to null.
         */
        public FeedPhoto pendingPhoto;
        /**
         * Drawn while lockScreenLocked is true, and the only source for onComputeColors; drawFrame
         * draws nothing while it is null.
         */
        public Bitmap lockScreenBitmap;
        /**
         * Written only by applyBitmap as a new bitmap from the loaded photo, blurred when a radius
         * applies; drawFrame draws nothing while it is null.
         */
        public Bitmap homeScreenBitmap;
        /**
         * True from onSurfaceCreated with a non-null holder until onSurfaceDestroyed; drawFrame
         * returns at once while it is false.
         */
        public boolean surfaceReady;
        /**
         * Holds the preview load and the repeating load timer; scheduleWallpaperLoad clears it
         * first, which cancels any earlier timer.
         */
        public CompositeDisposable previewDisposables = new CompositeDisposable();
        public final CompositeDisposable surfaceDisposables = new CompositeDisposable();
        /**
         * Blur radius last chosen by applyBitmap, -1 until a bitmap arrives; drawFrame passes it
         * to analytics.
         */
        public int scaleMode = -1;
        public boolean lockScreenLocked;
        /**
         * Set true only when applyBitmap actually blurs; LockScreenCallback redraws on a lock
         * change only while it is true.
         */
        public boolean rotated;
        /**
         * Built with LockScreenCallback, which receives the Boolean lock state and stores it in
         * lockScreenLocked.
         */
        public final LockScreenObserver lockScreenObserver = new LockScreenObserver(SplashyWallpaperService.this, new LockScreenCallback());

        public WallpaperEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            rr.a_2.e("onCreate " + this);
            // Stores 0 as the wallpaper-set timestamp each time an engine is created.
            SplashyWallpaperService.this.getPreferencesHelper().setWallpaperSetTimestamp(0L);
            // Subscribes before any surface exists, so the pipeline is ready when onSurfaceCreated
            // pushes its first request.
            observePhotoUpdates();
            // Posted to the main looper, so EngineStartTask runs only after onCreate has returned.
            new Handler(Looper.getMainLooper()).post(new EngineStartTask(this, SplashyWallpaperService.this));
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }

        public final void observePhotoUpdates() {
            Observable stateEmitter = stateSubject.subscribeOn(un.a_2.c);
            WallpaperCallback wallpaperCallback = new WallpaperCallback(this, 4);
            // switchMap: a new request replaces the load still running for the last one
            Observable switched = stateEmitter.switchMap(wallpaperCallback);
            // Each request's result goes through stages 5 and 6 on different schedulers; the
            // indices select the callback's role.
            Observable prepared = switched.map(new WallpaperCallback(this, 5)).observeOn(zm.b_2.a()).map(new WallpaperCallback(this, 6));
            // flatMap at stage 7 lets its inner sources run side by side, unlike the switchMap
            // above; stage 9 gets values and stage 10 errors, and the subscription goes into
            // surfaceDisposables so onDestroy ends it.
            RxSubscribeUtils.addTo(prepared.observeOn(un.a_2.c).flatMap(new WallpaperCallback(this, 7)).map(new WallpaperCallback(this, 8)).observeOn(zm.b_2.a())
                    .subscribe(new WallpaperCallback(this, 9), new WallpaperCallback(this, 10), fn.a_2.c), surfaceDisposables);
        }

        /**
         * A null bitmap changes nothing. The radius comes from an OverrideBlur request's
         * blurIntensity, or else from the stored preference. Radius 0 stores an unblurred bitmap
         * and clears rotated; for example radius 8 with skipBlur false blurs the bitmap with
         * radius 8 and sets rotated. A nonzero radius with skipBlur true returns early, so
         * scaleMode changes but homeScreenBitmap keeps its old value. An exception from the blur
         * or createBitmap goes to rr.a_2.c, and the old bitmap stays.
         */
        public final void applyBitmap(Bitmap bitmap, BlurRequest photoSource, boolean skipBlur) {
            if (bitmap != null) {
                if (photoSource instanceof BlurRequest.PhotoBlur.OverrideBlur) {
                    scaleMode = ((BlurRequest.PhotoBlur.OverrideBlur) photoSource).blurIntensity;
                } else {
                    scaleMode = SplashyWallpaperService.this.getPreferencesHelper().getBlurRadius();
                }

                try {
                    if (scaleMode == 0) {
                        this.rotated = false;
                    } else {
                        if (scaleMode != 0 && !skipBlur) {
                            this.rotated = true;
                            bitmap = BitmapBlur.blur(bitmap, scaleMode);
                        } else {
                            return;
                        }
                    }

                    this.homeScreenBitmap = Bitmap.createBitmap(bitmap);
                } catch (Exception e) {
                    rr.a_2.c(e);
                }

            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.surfaceReady = (holder != null);
            rr.a_2.e("onSurfaceCreated");
            // A preview only makes a one-shot load into previewDisposables and never subscribes to
            // bus events.
            if (this.isPreview()) {
                Single single = Single.fromCallable(new WallpaperCallable(SplashyWallpaperService.this, 0)).subscribeOn(un.a_2.c).observeOn(zm.b_2.a());
                Disposable observer = single.subscribe(new WallpaperCallback(this, 0), TaskAdapter.LOG_WALLPAPER_ERROR);
                RxSubscribeUtils.addTo(observer, this.previewDisposables);
            } else {
                // The seed is chosen in order: a cached request first, then the repeating timer
                // when auto-update is on, then a single load.
                BlurRequest.PhotoBlur cache = SharedStateHolder.cache;
                if (cache != null) {
                    this.stateSubject.onNext(cache);
                } else if (SplashyWallpaperService.this.getPreferencesHelper().isAutoUpdatingWallpapers()) {
                    // Mask 1 forces photoSource to false, so keepPhoto is true; bits 2 and 4 are
                    // clear, so keepBlur is showCurrentWallpaperOnStart and skipBlur is true.
                    scheduleWallpaperLoad(this, false, SplashyWallpaperService.this.showCurrentWallpaperOnStart, true, 1);
                } else {
                    Single single = Single.fromCallable(new WallpaperCallable(SplashyWallpaperService.this, 1)).subscribeOn(un.a_2.c).observeOn(zm.b_2.a());
                    Disposable observer = single.subscribe(new WallpaperCallback(this, 1), SourceMapper.LOG_WALLPAPER_ERROR);
                    RxSubscribeUtils.addTo(observer, this.surfaceDisposables);
                }

                Scheduler ioScheduler = un.a_2.c;
                // Each bus event type is mapped by a WallpaperMapper index and delivered to a
                // WallpaperCallback index; all four subscriptions go into surfaceDisposables and
                // end in onDestroy.
                Observable flagsEvents = SplashyWallpaperService.this.getRxBus().observeValue(BlurIntensityEvent.class).subscribeOn(ioScheduler);
                RxSubscribeUtils.addTo(new ObservableMap<>(flagsEvents, new WallpaperMapper(SplashyWallpaperService.this, 0)).observeOn(zm.b_2.a())
                        .subscribe(new WallpaperCallback(this, 2), ResponseHandler.WALLPAPER_ERROR, fn.a_2.c), this.surfaceDisposables);

                Observable refreshEvents = SplashyWallpaperService.this.getRxBus().observeValue(ResetBlurEvent.class).subscribeOn(ioScheduler).observeOn(ioScheduler);
                RxSubscribeUtils.addTo(new ObservableMap<>(refreshEvents, new WallpaperMapper(SplashyWallpaperService.this, 1)).observeOn(zm.b_2.a())
                        .subscribe(new WallpaperCallback(this, 3), BitmapMapper.LOG_ERROR_HANDLER_2, fn.a_2.c), this.surfaceDisposables);

                Observable updateEvents = SplashyWallpaperService.this.getRxBus().observeValue(CurrentPhotoEvent.class).subscribeOn(ioScheduler).observeOn(ioScheduler);
                RxSubscribeUtils.addTo(new ObservableMap<>(updateEvents, new WallpaperMapper(SplashyWallpaperService.this, 2)).observeOn(ioScheduler)
                        .subscribe(new WallpaperCallback(this, 11), ResultCallback.FOUR, fn.a_2.c), this.surfaceDisposables);

                // PairFlags events skip the mapping step and go straight to a MultiCallback that
                // holds both the service and this engine.
                Observable engineEvents = SplashyWallpaperService.this.getRxBus().observeValue(PairFlags.class).subscribeOn(ioScheduler).observeOn(ioScheduler);
                RxSubscribeUtils.addTo(engineEvents.subscribe(new MultiCallback(SplashyWallpaperService.this, this), TaskAdapter.LOG_WALLPAPER_ERROR, fn.a_2.c), this.surfaceDisposables);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.surfaceReady = false;
            rr.a_2.e("onSurfaceDestroyed");
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
        }

        @Override
        public void onDestroy() {
            rr.a_2.e("onDestroy " + this);
            // Disposing both sets ends every stream and the timer; under RxJava, a disposable
            // added later to a disposed CompositeDisposable is disposed at once.
            this.previewDisposables.dispose();
            this.surfaceDisposables.dispose();
            (new Handler(Looper.getMainLooper())).post(new androidx.activity.c_2(this));
            super.onDestroy();
        }

        @Override
        public WallpaperColors onComputeColors() {
            // Colors come from the lock-screen bitmap only; a null or recycled bitmap, or a null
            // result from fromBitmap, falls back to super.
            Bitmap bitmap = this.lockScreenBitmap;
            if (bitmap != null) {
                if (bitmap.isRecycled()) {
                    return super.onComputeColors();
                }

                WallpaperColors colors = WallpaperColors.fromBitmap(bitmap);
                if (colors != null) {
                    return colors;
                }
            }
            return super.onComputeColors();
        }

        public final void drawFrame() {
            SplashyWallpaperService service = SplashyWallpaperService.this;
            // Locking on the service makes frames from all engines of this service, preview and
            // live, draw one at a time.
            synchronized (service) {
                Canvas canvas = null;
                try {
                    if (!this.surfaceReady) {
                        return;
                    }

                    try {
                        // If lockCanvas throws IllegalArgumentException, canvas stays null, so the
                        // finally block neither posts nor records.
                        canvas = this.getSurfaceHolder().lockCanvas();
                    } catch (IllegalArgumentException e) {
                        rr.a_2.c(e);
                        return;
                    }

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int screenHeight = ScreenUtils.getScreenHeight(service);
                    Bitmap lockBitmap = this.lockScreenBitmap;
                    // These early returns still run the finally block, which unlocks and posts the
                    // already locked canvas, so the surface is never left locked.
                    if (lockBitmap == null) {
                        return;
                    }

                    Bitmap homeBitmap = this.homeScreenBitmap;
                    if (homeBitmap == null) {
                        return;
                    }

                    // The source rectangle comes from the screen size and the size of the bitmap
                    // about to be drawn; the destination fills the whole screen.
                    Rect source = RectUtils.centerCrop((double) screenWidth, (double) screenHeight, (double) (this.lockScreenLocked ? lockBitmap.getWidth() : homeBitmap.getWidth()), (this.lockScreenLocked ? this.lockScreenBitmap.getHeight() : this.homeScreenBitmap.getHeight()));
                    RectF destination = new RectF(0.0F, 0.0F, (float) screenWidth, (float) screenHeight);
                    if (canvas != null) {
                        Bitmap frame;
                        if (this.lockScreenLocked) {
                            frame = this.lockScreenBitmap;
                        } else {
                            frame = this.homeScreenBitmap;
                        }

                        canvas.drawBitmap(frame, source, destination, paint);
                    }
                } catch (Throwable t) {
                    rr.a_2.c(t);
                } finally {
                    // Only after a frame is posted does a non-preview engine record pendingPhoto:
                    // it sends it through k_2.i, saves it to history, logs it with the time
                    // interval and scaleMode, then clears it, so each pending photo is handled
                    // once.
                    if (this.surfaceReady && canvas != null) {
                        this.getSurfaceHolder().unlockCanvasAndPost(canvas);
                        if (!this.isPreview() && this.pendingPhoto != null) {
                            androidx.activity.k_2.i(service.getRxBus(), this.pendingPhoto);
                            Disposable saving = service.getSaveLatestPhotoToHistoryUseCase().loadPhoto(this.pendingPhoto);
                            if (saving != null) {
                                RxSubscribeUtils.addTo(saving, surfaceDisposables);
                            }
                            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
                            FeedPhoto photo = this.pendingPhoto;

                            androidx.activity.k_2.g(analytics, photo, service.getPreferencesHelper().getWallpaperTimeInterval(), scaleMode);
                            this.pendingPhoto = null;
                        }
                    }
                }
            }
        }

        // Bits of defaultsMask reset the matching flag arguments to false.
        public static void scheduleWallpaperLoad(WallpaperEngine wallpaperEngine, boolean photoSource, boolean resultCallback, final boolean photo, final int defaultsMask) {
            // Example: mask 1, photoSource false, resultCallback true, photo true gives keepPhoto
            // true, keepBlur true and skipBlur true; with mask 7 all three arguments become false,
            // so keepPhoto is true and the other two are false.
            if ((defaultsMask & 1) != 0) {
                photoSource = false;
            }

            if ((defaultsMask & 2) != 0) {
                resultCallback = false;
            }

            boolean skipBlur = (defaultsMask & 4) == 0 ? photo : false;
            TouchFlag keepPhoto = new TouchFlag();
            // keepPhoto is the inverse of photoSource; the other two flags keep their values.
            keepPhoto.touched = !photoSource;

            // The flags sit in mutable TouchFlag holders given to FirstSetChecker once, so that
            // one checker sees the same three holders on every tick.
            TouchFlag keepBlur = new TouchFlag();
            keepBlur.touched = resultCallback;

            TouchFlag skipBlurFlag = new TouchFlag();
            skipBlurFlag.touched = skipBlur;

            // Clearing first means that calling this again replaces the old timer rather than
            // adding a second one.
            wallpaperEngine.previewDisposables.clear();
            long delay = wallpaperEngine.durationSeconds;
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler computation = un.a_2.b;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(computation, "scheduler is null");
            // The initial delay is 0 and the period is delay clamped to at least 0, so the first
            // tick comes at once and then one every durationSeconds on un.a_2.b.
            Observable<Long> interval = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, delay), unit, computation);
            Observable ticks = interval.subscribeOn(un.a_2.c);
            SplashyWallpaperService service = wallpaperEngine.getService();
            FirstSetChecker checker = new FirstSetChecker(wallpaperEngine, keepPhoto, skipBlurFlag, keepBlur, service);
            // Each tick is mapped by FirstSetChecker and handed to WallpaperCallback stage 12; the
            // subscription lives in previewDisposables.
            RxSubscribeUtils.addTo(new ObservableMap<>(ticks, checker).observeOn(zm.b_2.a()).subscribe(new WallpaperCallback(wallpaperEngine, 12), SourceMapper.LOG_WALLPAPER_ERROR, fn.a_2.c), wallpaperEngine.previewDisposables);
        }

        public SplashyWallpaperService getService() {
            return SplashyWallpaperService.this;
        }

        /**
         * Stores each lock-state change, then redraws only when the home bitmap is a blurred one
         * (rotated), since the lock and home bitmaps can then differ.
         */
        public final class LockScreenCallback extends jo.j_2 implements io.l_2 {
            public LockScreenCallback() {
                super(1);
            }

            @Override
            public Object l(Object object) {
                WallpaperEngine wallpaperEngine = WallpaperEngine.this;

                boolean flag = (Boolean) object;

                wallpaperEngine.lockScreenLocked = flag;

                if (wallpaperEngine.rotated) {
                    wallpaperEngine.drawFrame();
                }

                return xn.r_2.a;
            }
        }
    }

    @Override
    public void onCreate() {
        Application app = getApplication();

        // The application must implement HasAndroidInjector; any other application class stops the service
        // with a RuntimeException.
        if (app instanceof dagger.android.HasAndroidInjector) {
            dagger.android.HasAndroidInjector injector = (dagger.android.HasAndroidInjector) app;

            dagger.android.AndroidInjector<Object> injection = injector.androidInjector();

            // Fails with the injector's class name filled in if androidInjector() returned null.
            dagger.internal.Preconditions.checkNotNull(injection, "%s.androidInjector() returned null", injector.getClass());

            injection.inject(this);
        } else {
            throw new RuntimeException(String.format("%s does not implement %s", app.getClass().getCanonicalName(), dagger.android.HasAndroidInjector.class.getCanonicalName()));
        }

        // Reads the stored flag, which defaults to true, then stores true again, so a saved false
        // applies only to the first service start that reads it.
        showCurrentWallpaperOnStart = JwkAndPrefsUtils.getBooleanPref(getPreferencesHelper().localPrefs, "SHOW_CURRENT_WALLPAPER_ON_START_KEY", true);
        getPreferencesHelper().setShowCurrentWallpaperOnStart(true);
        // super.onCreate runs after injection, so the injected fields are already set before any
        // engine can be created.
        super.onCreate();
    }

    /**
     * The field is injected; if it is still null, the getter calls bf.i_2.o with the field name
     * and then throws, so it never returns null. The next three getters follow the same rule.
     */
    public final GetCurrentWallpaperUseCase getPhotoForLiveWallpaperUseCase() {
        GetCurrentWallpaperUseCase useCase = getPhotoForLiveWallpaperUseCase;

        if (useCase != null) {
            return useCase;
        } else {
            bf.i_2.o("getPhotoForLiveWallpaperUseCase");
            throw null;
        }
    }

    public final SubjectRegistry getRxBus() {
        SubjectRegistry bus = rxBus;

        if (bus != null) {
            return bus;
        } else {
            bf.i_2.o("rxBus");
            throw null;
        }
    }

    public final HistoryPhotoLoader getSaveLatestPhotoToHistoryUseCase() {
        HistoryPhotoLoader useCase = saveLatestPhotoToHistoryUseCase;

        if (useCase != null) {
            return useCase;
        } else {
            bf.i_2.o("saveLatestPhotoToHistoryUseCase");
            throw null;
        }
    }

    public final EncryptedPrefsStore getPreferencesHelper() {
        EncryptedPrefsStore helper = sharedPreferencesHelper;

        if (helper != null) {
            return helper;
        } else {
            bf.i_2.o("sharedPreferencesHelper");
            throw null;
        }
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Each call returns a new engine, so a preview engine and the live engine can exist
        // together and share the service's fields and its drawFrame lock.
        return new WallpaperEngine();
    }
}
