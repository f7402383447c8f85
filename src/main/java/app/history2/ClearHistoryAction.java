package app.history2;

import androidx.annotation.NonNull;

import app.history.ClearHistoryCoroutine;
import app.history.HistoryFragmentViewModel;

import coroutines.CoroutineLauncher;

import functions.UnaryFunction;

import lambdas.BaseLambda;

import results.ActivityResultWrapper;

import scopes.ViewModelScopes;

public final class ClearHistoryAction extends BaseLambda implements UnaryFunction {
    public final HistoryFragment fragment;

    /**
     * The click argument is unboxed but unused; the cast fails if it is not a Number.
     */
    @Override
    public Object invoke(Object _ignored) {
        ((Number)_ignored).intValue();
        HistoryFragmentViewModel vm = fragment.getViewModel();
        // Clearing runs in the view model's scope, so it is tied to the view model's lifetime.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, 0, new ClearHistoryCoroutine(vm, null), 3, null);
        return ActivityResultWrapper.INSTANCE;
    }

    public ClearHistoryAction(@NonNull HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
