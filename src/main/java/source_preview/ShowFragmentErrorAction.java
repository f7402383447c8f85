/*
 * Deferred action that, when invoked, shows the generic error text through DialogLogger on the
 * given fragment and returns Unit, usable wherever a no-argument Kotlin function is expected.
 */
package source_preview;

import app.ui.DialogLogger;

import art.splashy.splashy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowFragmentErrorAction extends Lambda implements Function0 {
    public final SourcePreviewFragment fragment;

    public ShowFragmentErrorAction(SourcePreviewFragment sourcePreviewFragment) {
        super(0);
        this.fragment = sourcePreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        DialogLogger.show(this.fragment, R.string.generic_error_text, null, 0, null, 14);
        return Unit.INSTANCE;
    }
}
