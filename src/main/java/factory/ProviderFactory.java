/*
 * Creates one of five UI objects, chosen by an index fixed at construction. A MainModule yields
 * the favourites, feed, settings or sources screen, and an ItemListModule yields an empty sources
 * adapter. Every get() call returns a new instance; the module is only cast and null-checked
 * before creation.
 */
package factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.favourites.FavouritesFragment;

import app.feed.FeedFragment;

import art.splashy.splashy.data.models.helper.SourceType;

import sources.SourcesAdapter;
import itemlist.di.ItemListModule;

import settings2.SettingsFragment;

import views.main.listeners.SourcesParentFragment;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    /**
     * Typed as Object because it holds either module kind; get() casts it according to index.
     */
    public final Object module;
    // Selects which object get() creates.
    public final int index;

    public ProviderFactory(MainModule module, int index) {
        this.index = index;
        this.module = module;
    }

    /**
     * Fixes the index to 4, which get() handles through its default branch.
     */
    public ProviderFactory(ItemListModule itemListModule) {
        this.index = 4;
        this.module = itemListModule;
    }

    @Override
    public Object get() {
        switch (index) {
            // Reached for 4 and for any index outside 0 to 3. A MainModule built with such an
            // index therefore fails this ItemListModule cast with a ClassCastException.
            default: {
                ItemListModule itemListModule = (ItemListModule) module;
                Objects.requireNonNull(itemListModule);
                return new SourcesAdapter(new ArrayList<>());
            }
            case 0: {
                MainModule favouritesModule = (MainModule) module;
                Objects.requireNonNull(favouritesModule);
                Bundle bundle = new Bundle();
                // Uses the same argument key as the feed branch; only the Args type and SourceType
                // differ.
                bundle.putParcelable(("BaseGridFragment::args"), new FavouritesFragment.Args(SourceType.FAVORITES, -1));
                Fragment fragment = new FavouritesFragment();
                // Keeps this fragment instance across configuration changes instead of recreating
                // it.
                fragment.setRetainInstance(true);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                MainModule feedModule = (MainModule) module;
                Objects.requireNonNull(feedModule);

                Bundle args = new Bundle();
                args.putParcelable(("BaseGridFragment::args"), new FeedFragment.FeedArgs(SourceType.MAIN_FEED, -1));

                Fragment fragment = new FeedFragment();
                fragment.setRetainInstance(true);
                fragment.setArguments(args);
                return fragment;
            }
            case 2: {
                MainModule settingsModule = (MainModule) module;
                Objects.requireNonNull(settingsModule);
                return new SettingsFragment();
            }
            case 3: {
                MainModule sourcesModule = (MainModule) module;
                Objects.requireNonNull(sourcesModule);
                return new SourcesParentFragment();
            }
        }
    }
}
