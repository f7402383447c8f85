package app.account;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;

import checks.KotlinIntrinsics;

import disposal.DisposableBag;

import app.billing2.BraintreeTokenManager;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;
import app.state2.Result;

/**
 * Holds account screen state in data. rxBus is only null-checked and is not stored.
 */
public final class AccountViewModel extends q0_2 {
    public final e0_2<Result> data;
    public final DisposableBag disposables;
    public final BraintreeTokenManager purchasePremiumUseCase;
    public final UserProvider userUseCase;

    public AccountViewModel(UserProvider getUserUseCase, SubjectRegistry rxBus, e0_2<Result> data2, DisposableBag disposables2, BraintreeTokenManager purchasePremiumUseCase2) {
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

    /**
     * Teardown hook that releases every subscription held in disposables. Nothing added afterwards
     * is tracked here.
     */
    @Override
    public void c() {
        this.disposables.clear();
        this.disposables.dispose();
    }
}
