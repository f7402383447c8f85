/*
 * Maps Rx callbacks onto the account ViewModel's LiveData: one class serves three callback slots,
 * chosen by kind, and each call replaces data's value with a Result.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import checks.KotlinIntrinsics;

import functions.ResultConsumer;

import app.state2.Result;

public final class ViewModelConsumer implements ResultConsumer {
    public final AccountViewModel this_accept;
    // 0: subscribed, 1: completed, otherwise: failed
    // As CancelSubscriptionHandler reads Result: Idle shows the loader, Loading is the finished request, Error failed.
    public final int kind;

    /**
     * kind is fixed at construction, so each callback slot needs its own instance.
     */
    public ViewModelConsumer(AccountViewModel accountViewModel, int i) {
        this.kind = i;
        this_accept = accountViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // setValue is LiveData's main-thread setter, so these callbacks must be delivered on the
        // main thread.
        switch (this.kind) {
            // The argument is ignored in kinds 0 and 1; only the failure branch reads it.
            case 0: {
                AccountViewModel accountViewModel = this_accept;
                KotlinIntrinsics.checkNotNullParameter(accountViewModel, "this$0");
                accountViewModel.data.setValue(Result.Idle.INSTANCE);
                return;
            }
            case 1: {
                AccountViewModel accountViewModel = this_accept;
                KotlinIntrinsics.checkNotNullParameter(accountViewModel, "this$0");
                accountViewModel.data.setValue(Result.Loading.INSTANCE);
                return;
            }
            default: {
                AccountViewModel accountViewModel = this_accept;
                // Any kind other than 0 or 1 treats obj as a Throwable, and an object of another
                // type would fail this cast.
                Throwable th = (Throwable) obj;
                KotlinIntrinsics.checkNotNullParameter(accountViewModel, "this$0");
                MutableLiveData<Result> data = accountViewModel.data;
                KotlinIntrinsics.checkNotNullExpressionValue(th, "error");
                data.setValue(new Result.Error(th));
                return;
            }
        }
    }
}
