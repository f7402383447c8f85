package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.commons.custom.views.LoaderView;

import widgets.ArrowBinding;

/**
 * Holds the gallery's views. Fields are set once in the constructor.
 */
public final class GalleryBinding {
    public final ConstraintLayout root;
    public final LoaderView loader;
    public final View overlay;
    public final ConstraintLayout playerControls;
    public final GalleryControlsBinding playerControlsView;
    public final SeekBar seekBar;
    public final ImageView coverImage;
    public final ArrowBinding leftArrow;
    public final ArrowBinding rightArrow;
    public final ViewPager2 viewPager;

    /**
     * The three ConstraintLayout parameters (root, playerControls, contentLayout) and the two
     * ArrowBindings (left, then right) go by position. Mixing them up compiles but wires the wrong
     * views.
     */
    public GalleryBinding(ConstraintLayout root, GalleryControlsBinding playerControlsView, SeekBar seekBar, View overlay,
            androidx.appcompat.app.d_2 toolbarLayout, LoaderView loader, ConstraintLayout playerControls, ConstraintLayout contentLayout,
            ImageView coverImage, ViewPager2 viewPager, ArrowBinding leftArrow, ArrowBinding rightArrow) {
        this.root = root;
        this.playerControlsView = playerControlsView;
        this.seekBar = seekBar;
        this.overlay = overlay;
        this.loader = loader;
        this.playerControls = playerControls;
        this.coverImage = coverImage;
        this.viewPager = viewPager;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

}
