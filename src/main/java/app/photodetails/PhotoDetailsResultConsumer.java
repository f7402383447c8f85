/*
 * Holds one Consumer class whose kind picks its behavior. Kind 0 handles rewarded-ad state. Any
 * other kind logs a photo_details_info analytics event for the current photo and opens the photo
 * page URL.
 */
package app.photodetails;

import android.os.Bundle;

import androidx.appcompat.app.d_2;

import app.ads.RewardedAdManager;
import app.binding.GalleryBinding;
import app.model.FeedPhoto;
import app.photodetails3.PhotoDetailsViewModel;
import app.ui.ContextUtilsKt;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import bf.i_2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class PhotoDetailsResultConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final PhotoDetailsActivity activity;
    public final GalleryBinding binding;

    public PhotoDetailsResultConsumer(PhotoDetailsActivity photoDetailsActivity, GalleryBinding galleryBinding, int i) {
        this.kind = i;
        this.activity = photoDetailsActivity;
        this.binding = galleryBinding;
    }


    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                PhotoDetailsActivity this$0 = this.activity;
                GalleryBinding this_with = this.binding;
                RewardedAdManager.AdState adState = (RewardedAdManager.AdState) obj;
                int i = PhotoDetailsActivity.DEFAULT_INDEX;
                i_2.f(this$0, "this$0");
                i_2.f(this_with, "$this_with");

                // Acts only when the ad is READY while the loader is still showing. isLoaderActive
                // is cleared before showAd, so a later READY emission does not show the ad again.
                if (adState == RewardedAdManager.AdState.READY && this$0.isLoaderActive) {
                    this_with.loader.hide();
                    this$0.isLoaderActive = false;
                    this$0.getRewardedAdLoaderUseCase().showAd(this$0);
                }
            }
            break;
            default: {
                PhotoDetailsActivity this$0 = this.activity;
                GalleryBinding this_with = this.binding;
                int i = PhotoDetailsActivity.DEFAULT_INDEX;
                i_2.f(this$0, "this$0");
                i_2.f(this_with, "$this_with");
                FeedPhoto currentPhoto = this$0.getCurrentPhoto();

                // The analytics event needs a current photo, but the URL below is opened either
                // way.
                if (currentPhoto != null) {
                    FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
                    PhotoDetailsViewModel viewModel = this$0.viewModel;
                    if (viewModel == null) {
                        i_2.o("viewModel");
                        throw null;
                    }

                    String listType = viewModel.sourceType.getAnalyticsName();
                    i_2.f(listType, "listType");
                    d_2 params = new d_2(27);
                    params.F("imageId", currentPhoto.photoIdFromSource);
                    params.F("sourceUrl", currentPhoto.getAlbumOrSourceId());
                    params.F("listType", listType);
                    analytics.logEvent("photo_details_info", (Bundle) params.u);
                }

                // The URL comes from the adapter cell at the view pager's current item, not from
                // currentPhoto. A current item outside cells makes get throw.
                // ShowGenericErrorAction is handed to openUrl as its third argument.
                ContextUtilsKt.openUrl(this$0, this$0.getPhotoDetailsAdapter().cells.get(this_with.viewPager.getCurrentItem()).photoPageUrl, new ShowGenericErrorAction(this$0));
            }
            break;
        }
    }
}
