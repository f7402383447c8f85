/*
 * Supplies the four top-level fragments to a ViewPager2. The caller builds the fragments and
 * passes them in, and createFragment hands back those same instances rather than new ones, so each
 * position always yields the same object.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.favourites.FavouritesFragment;
import app.feed.FeedFragment;

import settings2.SettingsFragment;

import views.main.listeners.SourcesParentFragment;

/** Pager adapter with four pages. */
public final class TabsPagerAdapter extends FragmentStateAdapter {

    public final FeedFragment feedFragment;
    public final SourcesParentFragment sourcesParentFragment;
    public final FavouritesFragment favouritesFragment;
    public final SettingsFragment settingsFragment;

    public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, FeedFragment feedFragment,
        SourcesParentFragment sourcesParentFragment,
        FavouritesFragment favouritesFragment,
        SettingsFragment settingsFragment) {
        super(fragmentManager, lifecycle);
        this.feedFragment = feedFragment;
        this.sourcesParentFragment = sourcesParentFragment;
        this.favouritesFragment = favouritesFragment;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public int getItemCount() {
        // This must stay in step with createFragment, since positions 0 to 3 are the only ones the
        // pager asks for.
        return 4;
    }

    /** The pages in the nav bar's order: feed, sources, favourites, settings. */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return feedFragment;
            case 1:
                return sourcesParentFragment;
            case 2:
                return favouritesFragment;
            // Any position other than 0, 1 or 2 gets the settings page, so position 3 and any
            // out-of-range value both return settingsFragment.
            default:
                return settingsFragment;
        }
    }
}
