/*
 * Gives a RedeemCouponBottomSheet its view model factory. The constructor builds a user provider
 * from the promo code repository and feeds it, with the billing API, into a PaymentModuleFactory
 * for the redeem-coupon use case. It hands that to FeatureProvider, which is wrapped in
 * DoubleCheck. inject only sets the sheet's factory field.
 */
package app.di;

import app.coupon.RedeemCouponBottomSheet;
import app.di3.ProviderFactory;
import app.profile.ProfileModule;
import app.profilefactory.ProfileViewModelFactory;
import app.billing2.PaymentModuleFactory;
import app.billing2.PaymentRepository;
import app.settings2.UserProvider;
import javax.inject.Provider;
import injector.AndroidInjector;
import internal.DoubleCheck;

public final class ProfileInjector implements AndroidInjector {
   public final AppComponent component;
   public Provider<UserProvider> userProvider;
   public Provider<PaymentRepository> redeemCouponUseCase;
   public Provider<ProfileViewModelFactory> viewModelFactory;

   public ProfileInjector(AppComponent component, ProfileModule module, RedeemCouponBottomSheet sheet, EmptyModule emptyModule) {
      this.component = component;
      ProviderFactory userProviderFactory = ProviderFactory.ofUserUseCase(component.promoCodeRepository);
      this.userProvider = userProviderFactory;
      PaymentModuleFactory redeemCouponUseCaseProvider = new PaymentModuleFactory(component.billingApi, userProviderFactory, 0);
      this.redeemCouponUseCase = redeemCouponUseCaseProvider;
      Object provider = new FeatureProvider(module, redeemCouponUseCaseProvider);
      // A provider that is already a DoubleCheck is kept rather than nested inside another.
      if (!(provider instanceof DoubleCheck)) {
         provider = new DoubleCheck((Provider) provider);
      }

      this.viewModelFactory = (Provider) provider;
   }

   @Override
   public void inject(Object o) {
      ((RedeemCouponBottomSheet) o).factory = this.viewModelFactory.get();
   }
}
