package app.history2;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;

import art.splashy.splashy.R;

import dialogs.DialogBuilder;

import kotlinsupport.KotlinIntrinsics;

import app.ui.DialogClickListener;
import app.ui.NoOpIntConsumer;

import functions.UnaryFunction;

import lambdas.BaseLambda;

import results.ActivityResultWrapper;

/**
 * Fills the alert: title and body, a positive button that clears history, and a negative one that
 * does nothing.
 */
public final class ClearHistoryDialog extends BaseLambda implements UnaryFunction {
    public final HistoryFragment fragment;

    @Override
    public Object invoke(Object _this) {
        DialogBuilder builder = (DialogBuilder) _this;
        KotlinIntrinsics.checkNotNullParameter(builder, "$this$showAlertDialog");
        AlertController.b_2 params = builder.params;
        params.d = params.a.getText(R.string.history_clear_alert_title);
        params.f = params.a.getText(R.string.history_clear_alert_body);
        UnaryFunction handleClick = new ClearHistoryAction(this.fragment);
        KotlinIntrinsics.checkNotNullParameter(builder, "<this>");
        KotlinIntrinsics.checkNotNullParameter(handleClick, "handleClick");
        builder.setPositiveButton(R.string.history_clear_alert_positive, new DialogClickListener(handleClick, 0));
        // The variable is reused for the no-op, so only the positive button clears.
        handleClick = NoOpIntConsumer.INSTANCE;
        KotlinIntrinsics.checkNotNullParameter(builder, "<this>");
        KotlinIntrinsics.checkNotNullParameter(handleClick, "handleClick");
        builder.setNegativeButton(R.string.history_clear_alert_negative, new DialogClickListener(handleClick, 1));
        return ActivityResultWrapper.INSTANCE;
    }
    public ClearHistoryDialog(@NonNull HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
