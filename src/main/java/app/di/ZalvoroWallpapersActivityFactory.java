/*
 * Hands each ZalvoroWallpapersActivity its own injector. The cast rejects other types and
 * requireNonNull rejects null before anything is built.
 */
package app.di;

import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;
import app.zalvoro.ZalvoroWallpapersModule;
import injector.AndroidInjector;

import java.util.Objects;

/**
 * Creates the injector for one ZalvoroWallpapersActivity, giving each a fresh
 * ZalvoroWallpapersModule.
 */
public final class ZalvoroWallpapersActivityFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ZalvoroWallpapersActivityFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ZalvoroWallpapersActivity activity = (ZalvoroWallpapersActivity) instance;
        Objects.requireNonNull(activity);
        // Unlike the sibling factories, no EmptyModule argument is passed, as this injector's
        // constructor takes only the component, module and activity.
        return new ZalvoroWallpapersActivityInjector(this.component, new ZalvoroWallpapersModule(), activity);
    }
}
