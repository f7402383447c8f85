/*
 * Builds a ZenlaVanActivityInjector for each ZenlaVanActivity after casting and null-checking the
 * instance. The injector never reads the null EmptyModule argument.
 */
package app.di;

import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import app.zenlavan.ZenlaVanModule;
import injector.AndroidInjector;

import java.util.Objects;

/**
 * Creates the injector for one ZenlaVanActivity, with a fresh ZenlaVanModule each time.
 */
public final class ZenlaVanActivityFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ZenlaVanActivityFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // A wrong object type stops here with ClassCastException; a null instead fails the
        // requireNonNull on the next line.
        ZenlaVanActivity activity = (ZenlaVanActivity) instance;
        Objects.requireNonNull(activity);
        return new ZenlaVanActivityInjector(this.component, new ZenlaVanModule(), activity, (EmptyModule) null);
    }
}
