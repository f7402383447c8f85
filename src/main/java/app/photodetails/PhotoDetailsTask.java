/*
 * Holds one Runnable class whose kind picks its work. Kind 0 sets the photo pager's visibility
 * from the blur slider's visibility. Any other kind sends a TransitionEndEvent for the current
 * page, marks the activity initialized and gives the pager its background.
 */
package app.photodetails;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.photodetails3.PhotoDetailsViewModel;
import app.registry.SubjectRegistry;
import app.ui.SnackbarUtilsKt;
import app.wallpaper3.TransitionEndEvent;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import bf.i_2;

public final class PhotoDetailsTask implements Runnable {

    public final int kind;
    public final PhotoDetailsActivity activity;

    public PhotoDetailsTask(PhotoDetailsActivity photoDetailsActivity, int i) {
        this.kind = i;
        this.activity = photoDetailsActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PhotoDetailsActivity this$0 = this.activity;
                int i = PhotoDetailsActivity.DEFAULT_INDEX;
                i_2.f(this$0, "this$0");
                View view = this$0.getBinding().viewPager;
                i_2.e(view, "binding.photosViewPager");
                View view2 = this$0.getBinding().seekBar;
                i_2.e(view2, "binding.blurSlider");
                // Worked through: slider VISIBLE gives 1, 1 ^ 1 is 0, and 0 == 0 selects 8 (GONE).
                // Any other slider state gives 0 ^ 1 = 1 and selects 0 (VISIBLE). So the pager is
                // hidden only while the slider is visible.
                view.setVisibility(((view2.getVisibility() == View.VISIBLE ? 1 : 0) ^ 1) == 0 ? 8 : 0);
            }
            break;
            default: {
                PhotoDetailsActivity this$0 = this.activity;
                i_2.f(this$0, "this$0");
                PhotoDetailsViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    i_2.o("viewModel");
                    throw null;
                }
                // The event carries the pager's current index, for example 3 when the fourth page
                // is showing.
                int currentItem = this$0.getBinding().viewPager.getCurrentItem();
                SubjectRegistry rxBus = viewModel.rxBus;
                i_2.f(rxBus, "<this>");
                rxBus.sendValue(new TransitionEndEvent(currentItem), TransitionEndEvent.class);
                // initialized is set only after the event has been sent.
                this$0.initialized = true;
                this$0.getBinding().viewPager.setBackground(new ColorDrawable(SnackbarUtilsKt.getStringResource(this$0, R.color.gray)));
            }
            break;
        }
    }
}
