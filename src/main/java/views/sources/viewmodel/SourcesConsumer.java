/*
 * Bridges Rx callbacks from SourcesViewModel's subscriptions into SourcesState values on that view
 * model's sourcesLiveData. One instance is made per role, and caseId fixes both the branch taken
 * and the type obj is cast to.
 */
package views.sources.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.sources.state.SourcesState;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import io.reactivex.disposables.Disposable;

import functions.ResultConsumer;

import runtime.KotlinIntrinsics;

import java.util.List;

public final class SourcesConsumer implements ResultConsumer {
    // 0: user update, 1: subscription started, 2: sources loaded, other: error.
    public final int caseId;

    /**
     * The view model whose sourcesLiveData the state-setting branches write to.
     */
    public final SourcesViewModel viewModel;

    public SourcesConsumer(SourcesViewModel sourcesViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = sourcesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 0: {
                SourcesViewModel sourcesViewModel = this.viewModel;
                SplashyUser splashyUser = (SplashyUser) obj;
                KotlinIntrinsics.checkParameterNotNull(sourcesViewModel, "this$0");
                // A user update is only null-checked; no state changes.
                return;
            }
            case 1: {
                SourcesViewModel sourcesViewModel = this.viewModel;
                Disposable disposable = (Disposable) obj;
                KotlinIntrinsics.checkParameterNotNull(sourcesViewModel, "this$0");
                // This runs when the subscription starts and resets the screen to Idle before any
                // list arrives. setValue must be called on the main thread.
                sourcesViewModel.sourcesLiveData.setValue(SourcesState.Idle.INSTANCE);
                return;
            }
            case 2: {
                SourcesViewModel sourcesViewModel = this.viewModel;
                List list = (List) obj;
                KotlinIntrinsics.checkParameterNotNull(sourcesViewModel, "this$0");
                MutableLiveData<SourcesState> liveData = sourcesViewModel.sourcesLiveData;
                KotlinIntrinsics.checkExpressionNotNull(list, "sources");
                // Each emitted list replaces the state with a new SourcesFetched wrapping that
                // list.
                liveData.setValue(new SourcesState.SourcesFetched(list));
                return;
            }
            // Any caseId not listed above expects a Throwable and publishes it as
            // SourcesState.Error; SourcesViewModel uses 3 for this.
            default: {
                SourcesViewModel sourcesViewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                KotlinIntrinsics.checkParameterNotNull(sourcesViewModel, "this$0");
                MutableLiveData<SourcesState> liveData = sourcesViewModel.sourcesLiveData;
                KotlinIntrinsics.checkExpressionNotNull(error, "error");
                liveData.setValue(new SourcesState.Error(error));
                return;
            }
        }
    }
}
