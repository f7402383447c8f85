/*
 * Configures a MaterialAlertDialogBuilder for the clear-history confirmation by setting its title
 * and body, wiring the positive button to ClearHistoryAction and the negative button to a separate
 * handler. ShowClearHistoryDialog creates the builder, passes it here, then creates and shows the
 * dialog.
 */
package app.history2;

import androidx.annotation.NonNull;

import art.splashy.splashy.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlinsupport.KotlinIntrinsics;

import app.ui.DialogClickListener;
import app.ui.NoOpIntConsumer;

import functions.UnaryFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearHistoryDialog extends Lambda implements UnaryFunction {
    public final HistoryFragment fragment;

    @Override
    public Object invoke(Object _this) {
        // The argument is the builder handed in by ShowClearHistoryDialog; anything else throws
        // ClassCastException before any setting is applied.
        MaterialAlertDialogBuilder builder = (MaterialAlertDialogBuilder) _this;
        KotlinIntrinsics.checkNotNullParameter(builder, "$this$showAlertDialog");
        builder.setTitle(R.string.history_clear_alert_title);
        builder.setMessage(R.string.history_clear_alert_body);
        // Confirming therefore clears history through the fragment's view model, which must
        // already exist or getViewModel throws.
        UnaryFunction handleClick = new ClearHistoryAction(this.fragment);
        KotlinIntrinsics.checkNotNullParameter(builder, "<this>");
        KotlinIntrinsics.checkNotNullParameter(handleClick, "handleClick");
        builder.setPositiveButton(R.string.history_clear_alert_positive, new DialogClickListener(handleClick, 0));
        // handleClick is reassigned for the negative button, while the positive listener built
        // above keeps its own ClearHistoryAction.
        handleClick = NoOpIntConsumer.instance::l;
        KotlinIntrinsics.checkNotNullParameter(builder, "<this>");
        KotlinIntrinsics.checkNotNullParameter(handleClick, "handleClick");
        builder.setNegativeButton(R.string.history_clear_alert_negative, new DialogClickListener(handleClick, 1));
        return Unit.INSTANCE;
    }
    public ClearHistoryDialog(@NonNull HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
