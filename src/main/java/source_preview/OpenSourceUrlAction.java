/*
 * Deferred action that, when invoked, opens url through the fragment's context and passes a
 * ShowFragmentErrorAction for the same fragment as openUrl's callback; requireContext throws if
 * the fragment is not attached at that moment.
 */
package source_preview;

import app.ui.ContextUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSourceUrlAction extends Lambda implements Function0 {
    public final SourcePreviewFragment fragment;
    public final String url;

    public OpenSourceUrlAction(SourcePreviewFragment sourcePreviewFragment, String str) {
        super(0);
        this.fragment = sourcePreviewFragment;
        this.url = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ContextUtilsKt.openUrl(this.fragment.requireContext(), this.url, (io.a_2) new ShowFragmentErrorAction(this.fragment)::invoke);
        return Unit.INSTANCE;
    }
}
