/*
 * Handles the items from GridViewModel's two subscriptions. For either input, it puts the owner's
 * UI state back to Idle and then invalidates its photo repository. kind selects which input type
 * the value is cast to.
 */
package app.photogrid;

import app.events.PhotoDetailsEvent;
import app.rxevents.GridRefreshEvent;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import bf.i_2;

import io.reactivex.functions.Consumer;

public final class GridRefreshConsumer implements Consumer {
    /**
     * 0 casts to GridRefreshEvent. Any other value, such as 1, casts to SplashyUser.
     */
    public final int kind;
    public final GridViewModel owner;

    public GridRefreshConsumer(GridViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object p0) {
        switch (kind) {
            case 0: {
                GridViewModel viewModel = owner;
                GridRefreshEvent event = (GridRefreshEvent) p0;
                i_2.f(viewModel, "this$0");
                // The state is set to Idle before the invalidation, so observers of the LiveData
                // see Idle before anything the repository does next.
                viewModel.baseGridFragmentData.setValue(PhotoDetailsEvent.Idle.INSTANCE);
                viewModel.useCaseContract.invalidate();
                return;
            }
            default: {
                GridViewModel viewModel = owner;
                // The cast throws ClassCastException if this consumer gets a value that is not a
                // SplashyUser. The user is not read otherwise.
                SplashyUser user = (SplashyUser) p0;
                i_2.f(viewModel, "this$0");
                viewModel.baseGridFragmentData.setValue(PhotoDetailsEvent.Idle.INSTANCE);
                viewModel.useCaseContract.invalidate();
                return;
            }
        }
    }
}
