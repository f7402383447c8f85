/*
 * Animator listener that turns the carousel to the next page each time an animation finishes,
 * which makes the tutorial pages advance on their own. It reads the current page from the pager in
 * the screen binding and the page count from the activity's adapter, then moves forward one page
 * with a smooth scroll.
 */
package app.zalvoro.insets;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import animation.NoOpAnimatorListener;

import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity;

import app.binding.ActivityZalvoroWallpapersBinding;

import checks.KotlinIntrinsics;

import app.preview.PreviewAdapter;

public final class AutoAdvanceAnimatorListener extends NoOpAnimatorListener {
    public final ActivityZalvoroWallpapersBinding screen;
    public final ZalvoroWallpapersActivity activity;

    public AutoAdvanceAnimatorListener(ActivityZalvoroWallpapersBinding activityZalvoroWallpapersBinding, ZalvoroWallpapersActivity zalvoroWallpapersActivity) {
        super();
        this.screen = activityZalvoroWallpapersBinding;
        this.activity = zalvoroWallpapersActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        KotlinIntrinsics.checkParameterNotNull(animator, "animation");
        ViewPager2 viewPager2 = this.screen.viewPager;
        ZalvoroWallpapersActivity zalvoroWallpapersActivity = this.activity;
        int currentItem = viewPager2.getCurrentItem();
        PreviewAdapter previewAdapter = zalvoroWallpapersActivity.adapter;
        // The activity's adapter must be set before any animation ends, or throwUninitialized is
        // called for it. With five pages, page 2 moves to page 3 and page 4 returns to page 0.
        if (previewAdapter != null) {
            // wrap around to the first page after the last one
            viewPager2.setCurrentItem(currentItem == previewAdapter.getItemCount() - 1 ? 0 : viewPager2.getCurrentItem() + 1, true);
        } else {
            KotlinIntrinsics.throwUninitialized("adapter");
            throw null;
        }
    }
}
