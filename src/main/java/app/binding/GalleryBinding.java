/*
 * Binds the photo details layout. inflate builds the view tree, finds each needed child through
 * require and passes them to the constructor, which stores most views under two names. The tool
 * bar and premium layouts have no constructor parameter, so inflate sets those two mutable fields
 * after construction; until then they are null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.LoaderView;

import widgets.ArrowBinding;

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
    /** The names under which the photo details screen reads the same views. */
    public final GalleryControlsBinding actions;
    public final SeekBar blurSlider;
    public final ViewPager2 photosViewPager;
    public final ImageView photoImageView;
    public final LoaderView loaderView;
    public final View overlayView;
    public final ConstraintLayout controlsLayout;
    /** Set by inflate, from the included layouts. */
    public GalleryTopBarBinding topBar;
    public GalleryPremiumBinding premiumLayout;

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
        this.actions = playerControlsView;
        this.blurSlider = seekBar;
        this.photosViewPager = viewPager;
        this.photoImageView = coverImage;
        this.loaderView = loader;
        this.overlayView = overlay;
        // controlsLayout is the overlay view, not playerControls; the cast throws
        // ClassCastException unless the overlay is a ConstraintLayout or null.
        this.controlsLayout = (ConstraintLayout) overlay;
    }

    /** Inflates activity_photo_details; the arrows, tool bar and content layouts it does not have stay null. */
    public static GalleryBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_photo_details, null, false);
        // actions is looked up once and used twice: wrapped by GalleryControlsBinding.bind and
        // passed as playerControls.
        ConstraintLayout actions = require(root, R.id.actions);
        // Arguments are evaluated left to right, so a missing id is reported in this order:
        // actions, blurSlider, overlayView, loaderView, photoImageView, photosViewPager, then
        // topBar and premiumLayout; if loaderView and topBar are both missing, the message names
        // loaderView.
        GalleryBinding binding = new GalleryBinding((ConstraintLayout) root, GalleryControlsBinding.bind(actions), require(root, R.id.blurSlider),
                require(root, R.id.overlayView), null, require(root, R.id.loaderView), actions, null, require(root, R.id.photoImageView),
                require(root, R.id.photosViewPager), null, null);
        binding.topBar = GalleryTopBarBinding.bind(require(root, R.id.topBar));
        binding.premiumLayout = GalleryPremiumBinding.bind(require(root, R.id.premiumLayout));
        return binding;
    }

    /** The child with this id; throws naming the id when the layout lacks it. */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = androidx.activity.i_2.c(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, and itself throws
            // Resources.NotFoundException if the id is not a resource.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Because of erasure this cast is unchecked; a view of the wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) view;
    }

}
