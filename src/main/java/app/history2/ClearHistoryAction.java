/*
 * Handler for the clear-history dialog's confirm button: when invoked it asks the fragment's view
 * model to clear the history, then returns Unit.
 */
package app.history2;

import androidx.annotation.NonNull;

import app.history.HistoryFragmentViewModel;

import functions.UnaryFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;


public final class ClearHistoryAction extends Lambda implements UnaryFunction {
    public final HistoryFragment fragment;

    @Override
    public Object invoke(Object _ignored) {
        ((Number)_ignored).intValue();
        HistoryFragmentViewModel vm = fragment.getViewModel();
        vm.clearHistory();
        return Unit.INSTANCE;
    }

    public ClearHistoryAction(@NonNull HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
