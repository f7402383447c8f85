/*
 * Builds the per-activity injector for BuyPremiumActivity. create casts the given object, rejects
 * null, and hands the app component and a fresh BuyPremiumModule to BuyPremiumActivityInjector.
 */
package app.di;

import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;
import app.premium.BuyPremiumModule;
import injector.AndroidInjector;

import java.util.Objects;

public final class BuyPremiumActivityFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public BuyPremiumActivityFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // A wrong type fails here with ClassCastException. A null passes the cast and is stopped
        // by requireNonNull.
        BuyPremiumActivity activity = (BuyPremiumActivity) instance;
        Objects.requireNonNull(activity);
        return new BuyPremiumActivityInjector(this.component, new BuyPremiumModule(), activity, (EmptyModule) null);
    }
}
