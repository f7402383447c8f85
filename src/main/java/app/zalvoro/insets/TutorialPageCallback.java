/*
 * Page-change callback that plays the page indicator's animation whenever a tutorial page is
 * selected.
 */
package app.zalvoro.insets;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ActivityZalvoroWallpapersBinding;

public final class TutorialPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ActivityZalvoroWallpapersBinding screen;

    public TutorialPageCallback(ActivityZalvoroWallpapersBinding activityZalvoroWallpapersBinding) {
        super();
        this.screen = activityZalvoroWallpapersBinding;
    }

    @Override
    public void onPageSelected(int i) {
        // Skipping while the indicator is animating means quick successive page changes don't
        // issue a second playAnimation over one that is still running.
        if (!this.screen.pageIndicator.isAnimating()) {
            this.screen.pageIndicator.playAnimation();
        }
    }
}
