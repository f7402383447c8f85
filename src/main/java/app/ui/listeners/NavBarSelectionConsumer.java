/*
 * An RxJava Consumer that moves the navigation bar to one fixed section whenever its stream emits,
 * ignoring the emitted item. The section comes from the index passed at construction, so each
 * button gets its own instance. Each emission first updates the bar's visible selection and then,
 * if a tap listener is registered on the bar, hands it the same section.
 */
package app.ui.listeners;

import art.splashy.splashy.commons.custom.views.CustomNavBar;
import art.splashy.splashy.commons.custom.views.HomeSection;

import runtime.KotlinIntrinsics;

import io.ItemTapCallback;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class NavBarSelectionConsumer implements Consumer {

    // 0 = feed, 1 = sources, 2 = favorites, anything else = settings
    public final int sectionIndex;
    public final CustomNavBar navBar;

    /**
     * Note the argument order: the bar comes first and the section index second.
     */
    public NavBarSelectionConsumer(CustomNavBar customNavBar, int i) {
        this.sectionIndex = i;
        this.navBar = customNavBar;
    }

    @Override
    public final void accept(Object obj) {
        // Only the constructor index decides the branch; for example, an instance built with index
        // 7 falls to default and selects SETTINGS.
        switch (this.sectionIndex) {
            case 0:
                CustomNavBar customNavBar = this.navBar;
                int i = CustomNavBar.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(customNavBar, "this$0");
                HomeSection homeSection = HomeSection.FEED;
                // The selection is set before the callback runs, so a listener that queries the
                // bar already sees the new section.
                customNavBar.setSelectedItem(homeSection);
                ItemTapCallback listener = customNavBar.onItemTapListener;
                // onItemTapListener is optional; with none registered, only the visible selection
                // changes.
                if (listener != null) {
                    listener.onItemTap(homeSection);
                    return;
                }
                return;
            case 1:
                CustomNavBar customNavBar2 = this.navBar;
                int i2 = CustomNavBar.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(customNavBar2, "this$0");
                HomeSection homeSection2 = HomeSection.SOURCES;
                customNavBar2.setSelectedItem(homeSection2);
                ItemTapCallback listener2 = customNavBar2.onItemTapListener;
                if (listener2 != null) {
                    listener2.onItemTap(homeSection2);
                    return;
                }
                return;
            case 2:
                CustomNavBar customNavBar3 = this.navBar;
                int i3 = CustomNavBar.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(customNavBar3, "this$0");
                HomeSection homeSection3 = HomeSection.FAVORITES;
                customNavBar3.setSelectedItem(homeSection3);
                ItemTapCallback listener3 = customNavBar3.onItemTapListener;
                if (listener3 != null) {
                    listener3.onItemTap(homeSection3);
                    return;
                }
                return;
            default:
                CustomNavBar customNavBar4 = this.navBar;
                int i4 = CustomNavBar.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(customNavBar4, "this$0");
                HomeSection homeSection4 = HomeSection.SETTINGS;
                customNavBar4.setSelectedItem(homeSection4);
                ItemTapCallback listener4 = customNavBar4.onItemTapListener;
                if (listener4 != null) {
                    listener4.onItemTap(homeSection4);
                    return;
                }
                return;
        }
    }
}
