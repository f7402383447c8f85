package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import albums.AlbumSyncDependencies;
import app.billing.state.PromoCodeState;
import app.billing2.PurchaseManager;
import app.coupon.RedeemCouponBottomSheet;
import app.db.dao.AlbumDao;
import app.domain.history.HistoryPhotoLoader;
import app.favorites2.FavoritesViewModel;
import app.model.Album;
import app.model.FeedPhoto;
import app.model.HistoryPhoto;
import app.ui.ContextUtilsKt;
import app.ui.DialogLogger;
import app.userstatus.UserStatus2;
import app.wallpaper.state.WallpaperFlags;
import app.wallpaper3.ResetBlurEvent;
import app.wallpaper3.WallpaperChangedEvent;
import app.wallpaper4.WallpaperController;
import app.wallpaper4.WallpaperLoadState;
import app.wallpaper4.WallpaperStateStream;
import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.api.responses.albums.AlbumDTO;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import databinding.BlurPreviewBinding;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * The R8-merged callback that many files build with one argument; each constructor fixes the kind, and each method
 * runs the body of its kind.
 * Consumers: 0 a click on the toolbar's info button runs the toolbar's infoButtonAction, if one is set; 1 each item
 * goes into the list; 2 a changed user makes the favourites screen read its source selection again; 4 a verified
 * payment refreshes the signed-in user; 6 a photo saved to history is logged; 7 a click on the update button opens the
 * app's store page; 8 a blurred bitmap is shown in the preview; 9 a click on the back button leaves the screen.
 * Observer: 3 the coupon sheet shows its loader while a code is checked, closes once it is redeemed and tells a refused one.
 * Functions: 5 the photo read for history replaces its earlier entries there; 10 the albums fetched are stored;
 * 11 the stored albums are read; 12 a manually set wallpaper's feed position becomes the current one; 13 the shuffle:
 * the next photo of the feed is recorded as the wallpaper (Empty when there is none); a running live wallpaper redraws it
 * and the home screen hears that it is set (Loading, the loader stays until then), else Ready opens the live wallpaper
 * picker.
 */
public final class CallbackDispatcher implements Consumer<Object>, Function<Object, Object>, Observer<Object> {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(SplashyToolbar toolbar) {
        this.kind = 0;
        this.target = toolbar;
    }

    public CallbackDispatcher(List items) {
        this.kind = 1;
        this.target = items;
    }

    public CallbackDispatcher(FavoritesViewModel viewModel) {
        this.kind = 2;
        this.target = viewModel;
    }

    public CallbackDispatcher(RedeemCouponBottomSheet sheet) {
        this.kind = 3;
        this.target = sheet;
    }

    public CallbackDispatcher(PurchaseManager purchaseManager) {
        this.kind = 4;
        this.target = purchaseManager;
    }

    public CallbackDispatcher(HistoryPhotoLoader loader) {
        this.kind = 5;
        this.target = loader;
    }

    public CallbackDispatcher(FeedPhoto photo) {
        this.kind = 6;
        this.target = photo;
    }

    public CallbackDispatcher(Activity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public CallbackDispatcher(BlurPreviewBinding binding) {
        this.kind = 8;
        this.target = binding;
    }

    public CallbackDispatcher(Fragment fragment) {
        this.kind = 9;
        this.target = fragment;
    }

    public CallbackDispatcher(AlbumSyncDependencies albums) {
        this.kind = 10;
        this.target = albums;
    }

    public CallbackDispatcher(AlbumDao albumDao) {
        this.kind = 11;
        this.target = albumDao;
    }

    public CallbackDispatcher(WallpaperController controller) {
        this.kind = 12;
        this.target = controller;
    }

    public CallbackDispatcher(WallpaperStateStream stream) {
        this.kind = 13;
        this.target = stream;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                Function0<?> action = ((SplashyToolbar) target).getInfoButtonAction();
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            case 1:
                ((List) target).add(value);
                return;
            case 2:
                // A user from the bus: the favourites screen shows the login prompt, the empty state or the grid by its status.
                ((FavoritesViewModel) target).navigationEvents.setValue(new UserStatus2.Changed((SplashyUser) value));
                ((FavoritesViewModel) target).updateFavorites();
                return;
            case 4:
                ((PurchaseManager) target).userUseCase.refreshCurrentUser();
                return;
            case 6:
                Timber.d("Saved to history: %s", ((FeedPhoto) target).photoUrl);
                return;
            case 7: {
                Activity activity = (Activity) target;
                ContextUtilsKt.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName(), null, 2);
                return;
            }
            case 8:
                ((BlurPreviewBinding) target).homeScreen.getImage().setImageBitmap((Bitmap) value);
                return;
            case 9:
                ((Fragment) target).requireActivity().onBackPressed();
                return;
            default:
                onChanged(value);
        }
    }

    @Override
    public void onChanged(Object value) {
        RedeemCouponBottomSheet sheet = (RedeemCouponBottomSheet) target;
        // The sheet's binding keeps the loader's included binding in duckImageView; its u is the loader's root.
        View loader = (View) ((androidx.appcompat.app.d_2) sheet.binding.duckImageView).u;
        if (value instanceof PromoCodeState.PromoCodeIdleState) {
            loader.setVisibility(View.VISIBLE);
        } else if (value instanceof PromoCodeState.PromoCodeAppliedState) {
            loader.setVisibility(View.GONE);
            sheet.dismiss();
        } else if (value instanceof PromoCodeState.PromoCodeErrorState) {
            loader.setVisibility(View.GONE);
            DialogLogger.show(sheet, R.string.redeem_coupon_promo_code_is_not_valid_message, null, 0, null, 14);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                ((HistoryPhotoLoader) target).dataProvider.historyDao.replacePhoto((HistoryPhoto) value);
                return Unit.INSTANCE;
            case 10: {
                List<Album> albums = new ArrayList<>();
                for (Object album : (List) value) {
                    albums.add(((AlbumDTO) album).convertToAlbum());
                }
                ((AlbumSyncDependencies) target).albumDao.insertAlbums(albums);
                return albums;
            }
            case 11:
                return ((AlbumDao) target).getAlbums();
            case 12:
                ((WallpaperController) target).sharedPreferencesHelper.setCurrentFeedPosition((Long) value);
                return Unit.INSTANCE;
            default: {
                WallpaperStateStream stream = (WallpaperStateStream) target;
                FeedPhoto photo = stream.getNextWallpaperPhotoUseCase.getCurrentPhoto();
                if (photo == null) {
                    return WallpaperLoadState.EmptyState.INSTANCE;
                }
                if (Boolean.TRUE.equals(WallpaperFlags.enabledSubject.getValue())) {
                    stream.rxBus.postValue(new ResetBlurEvent(), ResetBlurEvent.class);
                    stream.rxBus.postValue(new WallpaperChangedEvent(photo), WallpaperChangedEvent.class);
                    return WallpaperLoadState.LoadingState.INSTANCE;
                }
                return WallpaperLoadState.ReadyState.INSTANCE;
            }
        }
    }
}
