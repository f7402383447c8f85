/*
 * Builds one of five kinds of object on each get(), chosen by which module type was passed to the
 * constructor. Each constructor only records a fixed providerId, the module and one dependency
 * provider. get() then switches on that id and casts the dependency's value to what that branch
 * needs. Nothing is cached, so every call makes new objects.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.BuyPremiumFeaturesCell;

import java.util.ArrayList;

import javax.inject.Provider;

import adapters.PremiumFeaturesAdapter;
import app.billing.state.PromoCodeState;
import app.billing2.PaymentRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.db.dao.PhotoDao;
import app.domain.history.HistoryScheduler;
import app.photodetails.di.PhotoDetailsModule;
import app.photodetails2.PhotoDetailsAdapter;
import app.premium.PremiumFeaturesModule;
import app.promo.PromoCodeModule;
import app.profilefactory.ProfileViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import injection.SettingsModule;
import settings2.SettingsFragment;

/**
 * Provides the objects bound by the history, photo details, premium features,
 * promo code and settings modules; the constructor used selects which one.
 */
public final class FeatureProvider implements Provider {
  /**
   * Mapping set by the constructors: 0 HistoryModule, 1 PhotoDetailsModule, 2
   * PremiumFeaturesModule, 3 PromoCodeModule, 4 SettingsModule.
   */
  public final int providerId;

  public final Object module;

  /**
   * Its value type differs per branch (PhotoDao, ArrayList, Context, PaymentRepository,
   * SettingsFragment); a mismatched provider surfaces as ClassCastException inside get().
   */
  public final Provider dependency;

  public FeatureProvider(SettingsModule module, Provider dependency) {
    providerId = 4;
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public Object get() {
    switch (providerId) {
      // Each get() returns a new HistoryScheduler. It always runs on the IO dispatcher.
      case 0: {
        PhotoDao historyDao = (PhotoDao) dependency.get();
        CoroutineDispatcher background = Dispatchers.getIO();
        return new HistoryScheduler(background, historyDao);
      }
      case 1: {
        // The raw list is passed straight through; its element type is not checked here.
        ArrayList feedPhotoList = (ArrayList) dependency.get();
        return new PhotoDetailsAdapter(feedPhotoList);
      }
      case 2: {
        Context context = (Context) dependency.get();
        // Four cells in fixed display order; only the third carries centre text, and the others
        // pass null. The strings are looked up again on every get() from the Context the
        // dependency yields.
        ArrayList<BuyPremiumFeaturesCell> premiumFeatures = new ArrayList<>();
        String description1 = context.getString(R.string.buy_premium_features_description_1);
        premiumFeatures.add(new BuyPremiumFeaturesCell(description1, R.raw.unlock, null));
        String description2 = context.getString(R.string.buy_premium_features_description_2);
        premiumFeatures.add(new BuyPremiumFeaturesCell(description2, R.raw.heart_in_hand, null));
        String description3 = context.getString(R.string.buy_premium_features_description_3);
        String centerText = context.getString(R.string.buy_premium_features_description_3_center_text);
        premiumFeatures.add(new BuyPremiumFeaturesCell(description3, R.raw.cross, centerText));
        String description4 = context.getString(R.string.buy_premium_features_description_4);
        premiumFeatures.add(new BuyPremiumFeaturesCell(description4, R.raw.coffee, null));
        return new PremiumFeaturesAdapter(premiumFeatures);
      }
      case 3: {
        PaymentRepository redeemPromoCodeUseCase = (PaymentRepository) dependency.get();
        // Starts with no value, so observers are not called until one is set; each get() makes its
        // own LiveData and CompositeDisposable.
        MutableLiveData<PromoCodeState> viewState = new MutableLiveData<>();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new ProfileViewModelFactory(viewState, compositeDisposable, redeemPromoCodeUseCase);
      }
      // Reached only by providerId 4. requireContext() throws IllegalStateException if the
      // fragment is not attached; 1 is LinearLayoutManager.VERTICAL, and false keeps items in
      // normal order.
      default: {
        Fragment settingsFragment = (SettingsFragment) dependency.get();
        return new LinearLayoutManager(settingsFragment.requireContext(), 1, false);
      }
    }
  }

  public FeatureProvider(HistoryModule module, Provider dependency) {
    providerId = 0;
    this.module = module;
    this.dependency = dependency;
  }

  public FeatureProvider(PremiumFeaturesModule module, Provider dependency) {
    providerId = 2;
    this.module = module;
    this.dependency = dependency;
  }

  public FeatureProvider(PhotoDetailsModule module, Provider dependency) {
    providerId = 1;
    this.module = module;
    this.dependency = dependency;
  }

  public FeatureProvider(PromoCodeModule module, Provider dependency) {
    providerId = 3;
    this.module = module;
    this.dependency = dependency;
  }
}
