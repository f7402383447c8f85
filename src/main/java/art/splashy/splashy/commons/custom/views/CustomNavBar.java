/*
 * Builds a bottom navigation bar with four image buttons (feed, sources, favorites and settings)
 * plus a middle view. The constructor checks that each required child exists, builds a
 * PriceCardBinding over them and sends each button's clicks to a NavBarSelectionConsumer holding
 * this bar. setSelectedItem records the section and swaps each button to its active or inactive
 * drawable, while setSelectedItemType only records it.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;

import app.binding.PriceCardBinding;

import io.ItemTapCallback;

import app.ui.listeners.NavBarSelectionConsumer;

import kotlin.Unit;

import rxinternal.DefaultErrorHandler;

import app.ui.ViewKt;

public final class CustomNavBar extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds one callback; setOnItemTapListener replaces whatever was stored.
     */
    public ItemTapCallback<? super HomeSection, Unit> onItemTapListener;
    public final PriceCardBinding binding;
    public HomeSection selectedItemType;

    public CustomNavBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = androidx.activity.i_2.e(this).inflate(R.layout.layout_navigation, this, false);
        addView(view);
        // missingId moves forward before each lookup, so the exception names the first absent
        // child, checked in the order favorites, feed, middle, settings, sources.
        int missingId = R.id.favoritesButton;
        ImageButton favoritesButton = (ImageButton) androidx.activity.i_2.c(view, R.id.favoritesButton);
        if (favoritesButton != null) {
            missingId = R.id.feedButton;
            ImageButton feedButton = (ImageButton) androidx.activity.i_2.c(view, R.id.feedButton);
            if (feedButton != null) {
                missingId = R.id.middleView;
                View middleView = androidx.activity.i_2.c(view, R.id.middleView);
                if (middleView != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    missingId = R.id.settingsButton;
                    ImageButton settingsButton = (ImageButton) androidx.activity.i_2.c(view, R.id.settingsButton);
                    if (settingsButton != null) {
                        missingId = R.id.sourcesButton;
                        ImageButton sourcesButton = (ImageButton) androidx.activity.i_2.c(view, R.id.sourcesButton);
                        if (sourcesButton != null) {
                            // The inflated root is passed both as the binding's root and again as
                            // one of its views.
                            PriceCardBinding inflate = new PriceCardBinding(layout, favoritesButton, feedButton, middleView, layout, settingsButton, sourcesButton);
                            this.binding = inflate;
                            ImageButton imageButton = (ImageButton) inflate.roundBottomImageView;
                            // The consumer index follows setSelectedItem's mapping: 0 feed button,
                            // 1 sources, 2 favorites, 3 settings.
                            ViewKt.clicks(imageButton).subscribe(new NavBarSelectionConsumer(this, 0), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                            ImageButton imageButton2 = (ImageButton) inflate.priceTextView;
                            ViewKt.clicks(imageButton2).subscribe(new NavBarSelectionConsumer(this, 1), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                            ImageButton imageButton3 = (ImageButton) inflate.cardImageView;
                            ViewKt.clicks(imageButton3).subscribe(new NavBarSelectionConsumer(this, 2), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                            ImageButton imageButton4 = (ImageButton) inflate.discountPriceTextView;
                            ViewKt.clicks(imageButton4).subscribe(new NavBarSelectionConsumer(this, 3), DefaultErrorHandler.onError, DefaultErrorHandler.onComplete);
                            // Set directly, so the buttons keep the drawables from the layout
                            // until setSelectedItem is called.
                            this.selectedItemType = HomeSection.FEED;
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final HomeSection getSelectedItemType() {
        return this.selectedItemType;
    }

    public final void setOnItemTapListener(ItemTapCallback<? super HomeSection, Unit> itemTapCallback) {
        this.onItemTapListener = itemTapCallback;
    }

    /**
     * Each button shows its active drawable only when its own section matches, so at most one is
     * active; a null or other section leaves all four inactive. For example, SOURCES sets
     * collections_active, and the others get home, ic_favorites_50_alpha and settings.
     */
    public final void setSelectedItem(HomeSection homeSection) {
        this.selectedItemType = homeSection;
        ((ImageButton) this.binding.roundBottomImageView).setImageResource(homeSection == HomeSection.FEED ? R.drawable.home_active : R.drawable.home);
        ((ImageButton) this.binding.priceTextView).setImageResource(homeSection == HomeSection.SOURCES ? R.drawable.collections_active : R.drawable.collections);
        ((ImageButton) this.binding.cardImageView).setImageResource(homeSection == HomeSection.FAVORITES ? R.drawable.ic_favorite_active : R.drawable.ic_favorites_50_alpha);
        ((ImageButton) this.binding.discountPriceTextView).setImageResource(homeSection == HomeSection.SETTINGS ? R.drawable.settings_active : R.drawable.settings);
    }

    /**
     * Updates the stored section without touching the icons, so they can disagree with it until
     * setSelectedItem runs.
     */
    public final void setSelectedItemType(HomeSection homeSection) {
        this.selectedItemType = homeSection;
    }
}
