/*
 * Creates a ReceiptActivityInjector for each FavouritesFragment, with a fresh FragmentModule. A
 * wrong type fails the cast and null fails requireNonNull.
 */
package app.di;

import app.favourites.FavouritesFragment;
import app.fragment.FragmentModule;
import injector.AndroidInjector;

import java.util.Objects;

public final class ReceiptActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ReceiptActivityFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        FavouritesFragment fragment = (FavouritesFragment) instance;
        Objects.requireNonNull(fragment);
        // The null EmptyModule is accepted because the injector's constructor never reads it.
        return new ReceiptActivityInjector(this.component, new FragmentModule(), fragment, (EmptyModule) null);
    }
}
