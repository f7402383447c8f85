package app.photodetails;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GalleryBinding;
import app.model.FeedPhoto;
import app.photodetails3.PhotoDetailsViewModel;
import app.ui.ViewKt;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import bf.i_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.p_2;

import jo.j_2;

import xn.r_2;

/**
 * Takes a photo and a view, of which only the photo is used. It logs whether the action overlay is
 * being shown or hidden for that photo, tagged with its image ID, source and list type. It then
 * fades the overlay toward the opposite state. Visibility is read before the animation starts, so
 * the event logged and the fade direction always agree.
 */
public final class ToggleOverlayAction extends j_2 implements p_2 {
    public final GalleryBinding binding;
    public final PhotoDetailsActivity activity;

    @Override
    public Object n(Object obj, Object obj2) {
        // A wrong argument type fails here with a ClassCastException before anything is logged.
        FeedPhoto feedPhoto = (FeedPhoto) obj;
        View view = (View) obj2;
        i_2.f(feedPhoto, "model");
        i_2.f(view, "<anonymous parameter 1>");
        // Visibility is read before the animation starts. VISIBLE logs photo_details_hide_actions;
        // any other state logs photo_details_show_actions.
        if (this.binding.controlsLayout.getVisibility() != View.VISIBLE) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            PhotoDetailsViewModel viewModel = this.activity.viewModel;
            // A null viewModel ends in throw null before any event is logged or the overlay is
            // animated.
            if (viewModel == null) {
                i_2.o("viewModel");
                throw null;
            }
            String listType = viewModel.sourceType.getAnalyticsName();
            i_2.f(analytics, "<this>");
            i_2.f(feedPhoto, "photo");
            i_2.f(listType, "listType");
            d_2 params = new d_2(27);
            androidx.activity.j_2.a(params, "imageId", feedPhoto.photoIdFromSource, feedPhoto, "sourceUrl");
            params.F("listType", listType);
            analytics.logEvent("photo_details_show_actions", (Bundle) params.u);
        } else {
            FirebaseAnalytics analytics2 = wi.a_2.a(pk.a_2.a);
            PhotoDetailsViewModel viewModel2 = this.activity.viewModel;
            if (viewModel2 == null) {
                i_2.o("viewModel");
                throw null;
            }
            String listType2 = viewModel2.sourceType.getAnalyticsName();
            i_2.f(analytics2, "<this>");
            i_2.f(feedPhoto, "photo");
            i_2.f(listType2, "listType");
            d_2 params2 = new d_2(27);
            androidx.activity.j_2.a(params2, "imageId", feedPhoto.photoIdFromSource, feedPhoto, "sourceUrl");
            params2.F("listType", listType2);
            analytics2.logEvent("photo_details_hide_actions", (Bundle) params2.u);
        }
        ConstraintLayout constraintLayout = this.binding.controlsLayout;
        i_2.e(constraintLayout, "overlayView");
        View view2 = this.binding.controlsLayout;
        i_2.e(view2, "overlayView");
        // The target is the opposite of the current state: a visible overlay gets false and fades
        // out, and any other state gets true and fades in, over 250 ms. The same controlsLayout is
        // read again here, and it still matches the earlier check because nothing has changed it
        // yet.
        ViewKt.animateAlpha(constraintLayout, !(view2.getVisibility() == View.VISIBLE), 250L, null, 4);
        return r_2.a;
    }

    public ToggleOverlayAction(GalleryBinding galleryBinding, PhotoDetailsActivity photoDetailsActivity) {
        super(2);
        this.binding = galleryBinding;
        this.activity = photoDetailsActivity;
    }
}
