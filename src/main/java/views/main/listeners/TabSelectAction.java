/*
 * Turns a selected HomeSection into a page change on MainActivity's view pager. invoke() reads the
 * section's ordinal, jumps to the page with that index and returns Unit.
 */
package views.main.listeners;

import art.splashy.splashy.commons.custom.views.HomeSection;
import art.splashy.splashy.features.views.main.views.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import runtime.KotlinIntrinsics;

public final class TabSelectAction extends Lambda implements Function1 {

    public final MainActivity activity;

    public TabSelectAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeSection homeSection = (HomeSection) obj;
        // A null item fails this check before the ordinal is read.
        KotlinIntrinsics.checkParameterNotNull(homeSection, "item");
        int ordinal = homeSection.ordinal();
        // Each section ordinal maps to the page with the same index.
        if (ordinal != 0) {
            int page = 1;
            // For example, ordinal 2 fails the first two tests, so page becomes 2 and the pager
            // moves to page 2.
            if (ordinal != 1) {
                page = 2;
                if (ordinal != 2) {
                    page = 3;
                    // Ordinal 3 moves to page 3. Any ordinal above 3 sets page to 3 but skips the
                    // call, so the pager does not move.
                    if (ordinal == 3) {
                        MainActivity mainActivity = this.activity;
                        // false jumps straight to the page without a smooth-scroll animation.
                        mainActivity.getMainBinding().viewPager.setCurrentItem(page, false);
                    }
                } else {
                    MainActivity mainActivity = this.activity;
                    mainActivity.getMainBinding().viewPager.setCurrentItem(page, false);
                }
            } else {
                MainActivity mainActivity = this.activity;
                mainActivity.getMainBinding().viewPager.setCurrentItem(page, false);
            }
        } else {
            MainActivity mainActivity = this.activity;
            mainActivity.getMainBinding().viewPager.setCurrentItem(0, false);
        }
        return Unit.INSTANCE;
    }
}
