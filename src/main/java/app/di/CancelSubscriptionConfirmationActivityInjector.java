/*
 * Supplies a CancelSubscriptionConfirmationActivity with its view model factory. The constructor
 * chains providers: a user provider from the promo code repository, then a subscription use-case
 * provider built on it with the billing API and event bus. Next comes
 * CancelSubscriptionViewModelFactory, which takes both plus the rx bus and is wrapped in
 * DoubleCheck. inject only sets the activity's factory field.
 */
package app.di;

import art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity;
import app.cancelsubscription.CancelSubscriptionModule;
import app.cancelsubscription.CancelSubscriptionViewModelFactory;
import app.details.PhotoDetailsViewModelFactory;
import app.billing2.BraintreeTokenManager;
import app.di3.ProviderFactory;
import app.settings2.UserProvider;
import javax.inject.Provider;
import injector.AndroidInjector;
import internal.DoubleCheck;

public final class CancelSubscriptionConfirmationActivityInjector implements AndroidInjector {
    public final AppComponent component;
    public Provider<UserProvider> userProvider;
    public Provider<BraintreeTokenManager> subscriptionUseCase;
    public Provider<PhotoDetailsViewModelFactory> viewModelFactory;

    public CancelSubscriptionConfirmationActivityInjector(AppComponent component, CancelSubscriptionModule module, CancelSubscriptionConfirmationActivity activity, EmptyModule emptyModule) {
        this.component = component;
        ProviderFactory userProviderFactory = ProviderFactory.ofUserUseCase(component.promoCodeRepository);
        this.userProvider = userProviderFactory;
        // Reuses the user provider built just above, so the use case and the view model factory
        // share one object.
        app.di2.ProviderFactory subscriptionUseCaseFactory = new app.di2.ProviderFactory(component.billingApi, component.eventBus, userProviderFactory, 1);
        this.subscriptionUseCase = subscriptionUseCaseFactory;
        Object provider = new CancelSubscriptionViewModelFactory(module, subscriptionUseCaseFactory, component.rxBus, userProviderFactory);
        // A provider that is already a DoubleCheck is kept as it is rather than wrapped again.
        if (!(provider instanceof DoubleCheck)) {
            provider = new DoubleCheck((Provider) provider);
        }

        this.viewModelFactory = (Provider) provider;
    }

    @Override
    public void inject(Object o) {
        ((CancelSubscriptionConfirmationActivity) o).factory = this.viewModelFactory.get();
    }
}
