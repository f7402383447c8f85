package app.di;

import app.feed.FeedFragment;
import app.feedmodule.FeedModule;

import java.util.Objects;

public final class FeatureComponentFactory implements im.a_2.a_3 {
    public final AppComponent appComponent;

    public FeatureComponentFactory(AppComponent appComponent, AppModule appModule) {
        this.appComponent = appComponent;
    }

    @Override
    public im.a_2 a(Object instance) {
        // A non-FeedFragment throws ClassCastException. A null passes the cast and fails on
        // requireNonNull.
        FeedFragment feedFragment = (FeedFragment) instance;
        Objects.requireNonNull(feedFragment);
        // Each fragment gets its own FeedModule and injector.
        return new MainInjector(appComponent, new FeedModule(), feedFragment, null);
    }
}
