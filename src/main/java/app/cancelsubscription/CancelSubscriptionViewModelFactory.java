/*
 * Supplies a new PhotoDetailsViewModelFactory on each get. It pulls a user provider, the bus and a
 * token manager from their injected providers and adds a new MutableLiveData and
 * CompositeDisposable. The module is only checked for null; nothing of it is read.
 */
package app.cancelsubscription;

import androidx.lifecycle.MutableLiveData;

import app.billing2.BraintreeTokenManager;
import app.details.PhotoDetailsViewModelFactory;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides the cancel subscription screen's view model factory (app.details.PhotoDetailsViewModelFactory,
 * which builds AccountViewModel); each get() gives a new one with its own state and disposables.
 */
public final class CancelSubscriptionViewModelFactory implements Provider<PhotoDetailsViewModelFactory> {
    public final CancelSubscriptionModule module;
    public final Provider<BraintreeTokenManager> purchasePremiumUseCaseProvider;
    public final Provider<SubjectRegistry> rxBusProvider;
    public final Provider<UserProvider> userUseCaseProvider;

    public CancelSubscriptionViewModelFactory(CancelSubscriptionModule module, Provider<BraintreeTokenManager> purchasePremiumUseCaseProvider,
            Provider<SubjectRegistry> rxBusProvider, Provider<UserProvider> userUseCaseProvider) {
        this.module = module;
        this.purchasePremiumUseCaseProvider = purchasePremiumUseCaseProvider;
        this.rxBusProvider = rxBusProvider;
        this.userUseCaseProvider = userUseCaseProvider;
    }

    @Override
    public PhotoDetailsViewModelFactory get() {
        // A null module fails here with NullPointerException at get time, not at construction.
        Objects.requireNonNull(module);
        // Each provider's get is called on every request, so whether the user provider, bus and
        // token manager are shared depends on their own bindings. The argument order differs from
        // the field order: the user provider comes first and the token manager last.
        return new PhotoDetailsViewModelFactory(userUseCaseProvider.get(), rxBusProvider.get(), new MutableLiveData<>(),
                new CompositeDisposable(), purchasePremiumUseCaseProvider.get());
    }
}
