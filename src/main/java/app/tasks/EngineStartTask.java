package app.tasks;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperActiveState;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

/**
 * Starts a new wallpaper engine on the main thread: it takes the current lock state, starts its lifecycle and lets
 * its lock-screen observer listen from then on. An engine that is not a preview also tells the app that the live
 * wallpaper runs (LiveWallpaperActiveState) until it ends.
 */
public final class EngineStartTask implements Runnable {
    public final SplashyWallpaperService.WallpaperEngine engine;
    public final SplashyWallpaperService service;

    public EngineStartTask(SplashyWallpaperService.WallpaperEngine engine, SplashyWallpaperService service) {
        this.engine = engine;
        this.service = service;
    }

    @Override
    public void run() {
        KeyguardManager keyguard = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
        engine.lockScreenLocked = keyguard != null && keyguard.isKeyguardLocked();
        engine.lifecycleRegistry.addObserver(engine.lockScreenObserver);
        if (!engine.isPreview()) {
            engine.lifecycleRegistry.addObserver(new LiveWallpaperActiveState(service));
        }
        engine.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }
}
