/*
 * Builds the injector for a FeedFragment. create casts the given object, rejects null, and returns
 * a MainInjector that holds the app component and a new FeedModule.
 */
package app.di;

import app.feed.FeedFragment;
import feedmodule.FeedModule;

import java.util.Objects;

public final class FeatureComponentFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent appComponent;

    public FeatureComponentFactory(AppComponent appComponent, EmptyModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // A non-FeedFragment argument throws ClassCastException here. A null argument passes the
        // cast and then throws NullPointerException on the next line.
        FeedFragment feedFragment = (FeedFragment) instance;
        Objects.requireNonNull(feedFragment);
        return new MainInjector(appComponent, new FeedModule(), feedFragment, null);
    }
}
