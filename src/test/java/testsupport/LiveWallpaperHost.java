/*
 * Plays the system's part in running the live wallpaper. attach starts the service, binds it
 * through its wallpaper-service binder and waits until the engine it creates is handed back
 * through attachEngine. Every started service is kept in a static list, so detachAll can destroy
 * them all at a test's end. The remaining static helpers read what an engine drew on its surface
 * and what the wallpaper history database holds.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppRun.idleUntil;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

/** The system's side of the live wallpaper: binds the service and attaches an engine to a wallpaper window. */
public final class LiveWallpaperHost extends IWallpaperConnection.Stub {
    /**
     * Static across hosts so detachAll reaches every service that attach started; it is emptied by
     * detachAll.
     */
    private static final List<SplashyWallpaperService> RUNNING = new ArrayList<>();
    /**
     * Filled by the service's attachEngine callback; attach waits on it.
     */
    private IWallpaperEngine attached;

    private LiveWallpaperHost() {
    }

    public static SplashyWallpaperService.WallpaperEngine attach(boolean preview) throws RemoteException {
        // setupService creates the service and calls its onCreate before it is bound.
        SplashyWallpaperService service = Robolectric.setupService(SplashyWallpaperService.class);
        RUNNING.add(service);
        LiveWallpaperHost host = new LiveWallpaperHost();
        // Asks for a non-preview or preview wallpaper window 1080 by 1920 on the default display,
        // with the system wallpaper flag, as the system does when it binds a live wallpaper.
        IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE))).attach(host, new Binder(),
                WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 1080, 1920, new Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
        // The engine is created on the main looper, so it arrives at attachEngine only after the
        // looper runs.
        idleUntil(() -> host.attached != null);
        // The binder handed back wraps the real engine in its mEngine field, which is read by
        // reflection.
        return ReflectionHelpers.getField(host.attached, "mEngine");
    }

    /** The system ends the live wallpapers that run: their engines stop. */
    public static void detachAll() {
        for (SplashyWallpaperService service : RUNNING) {
            service.onDestroy();
        }
        RUNNING.clear();
        // Runs the work that destroying the services posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the engine's surface shows so far: one line a drawn bitmap. */
    public static String drawn(SplashyWallpaperService.WallpaperEngine engine) {
        // The shadow surface keeps the canvas drawn on in a field; with no drawing yet it is null
        // and the result is empty.
        Canvas canvas = ReflectionHelpers.getField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas");
        return canvas == null ? "" : ((ShadowCanvas) Shadow.extract(canvas)).getDescription();
    }

    /** How many photos the wallpaper history holds. */
    public static int keptCount() {
        // Room rejects queries on the main thread, so the count is read on the io scheduler and
        // the caller blocks for it.
        return Single.fromCallable(() -> SplashyDatabase.instance.favoritePhotoDao().getPhotosAfter(Long.MAX_VALUE)).subscribeOn(Schedulers.io()).blockingGet().size();
    }

    /** The photo that the wallpaper history holds last. */
    public static String lastKept() {
        return Single.fromCallable(() -> SplashyDatabase.instance.favoritePhotoDao().getLastPhoto()).subscribeOn(Schedulers.io()).blockingGet().photoIdFromSource;
    }

    @Override
    public void attachEngine(IWallpaperEngine engine, int displayId) {
        attached = engine;
    }

    @Override
    public void engineShown(IWallpaperEngine engine) {
    }

    @Override
    public ParcelFileDescriptor setWallpaper(String name) {
        // No wallpaper file is provided to the engine.
        return null;
    }

    @Override
    public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
    }

    @Override
    public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
    }
}
