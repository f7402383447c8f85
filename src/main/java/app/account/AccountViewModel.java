/*
 * Holds the account screen's dependencies and the LiveData that reports request state, and
 * releases Rx subscriptions when the ViewModel is cleared. ViewModelConsumer writes Idle, Loading
 * or Error into data, so the screen observes that one field while Rx work is tracked in
 * disposables.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import checks.KotlinIntrinsics;

import io.reactivex.disposables.CompositeDisposable;

import app.billing2.BraintreeTokenManager;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;
import app.state2.Result;

public final class AccountViewModel extends ViewModel {
    public final MutableLiveData<Result> data;
    public final CompositeDisposable disposables;
    public final BraintreeTokenManager purchasePremiumUseCase;
    public final UserProvider userUseCase;

    /**
     * Every argument goes through checkNotNullParameter before any field is assigned.
     */
    public AccountViewModel(UserProvider getUserUseCase, SubjectRegistry rxBus, MutableLiveData<Result> data2, CompositeDisposable disposables2, BraintreeTokenManager purchasePremiumUseCase2) {
        KotlinIntrinsics.checkNotNullParameter(getUserUseCase, "getUserUseCase");
        KotlinIntrinsics.checkNotNullParameter(rxBus, "rxBus");
        KotlinIntrinsics.checkNotNullParameter(data2, "data");
        KotlinIntrinsics.checkNotNullParameter(disposables2, "disposables");
        KotlinIntrinsics.checkNotNullParameter(purchasePremiumUseCase2, "purchasePremiumWithBraintreeUseCase");
        this.userUseCase = getUserUseCase;
        this.data = data2;
        this.disposables = disposables2;
        this.purchasePremiumUseCase = purchasePremiumUseCase2;
    }

    @Override
    public void onCleared() {
        // clear() disposes every tracked subscription, then dispose() marks the container
        // disposed, so anything added afterwards is disposed at once instead of running.
        this.disposables.clear();
        this.disposables.dispose();
    }
}
