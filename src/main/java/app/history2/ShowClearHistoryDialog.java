/*
 * Opens the clear-history confirmation from the toolbar's delete button. It creates a
 * MaterialAlertDialogBuilder with the app's alert theme, lets ClearHistoryDialog add the title,
 * message and buttons, then creates and shows a dialog that cannot be dismissed without a choice.
 */
package app.history2;

import android.app.Dialog;

import androidx.annotation.NonNull;

import art.splashy.splashy.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import functions.NullaryFunction;
import functions.UnaryFunction;

import kotlinsupport.KotlinIntrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowClearHistoryDialog extends Lambda implements NullaryFunction {
    public final HistoryFragment fragment;

    @Override
    public Object invoke() {
        HistoryFragment fragment = this.fragment;
        UnaryFunction builderFunction = new ClearHistoryDialog(fragment);
        Integer themeResId = R.style.Splashy_MaterialAlertDialog;
        KotlinIntrinsics.checkNotNullParameter(fragment, "<this>");
        KotlinIntrinsics.checkNotNullParameter(builderFunction, "builderFunction");
        KotlinIntrinsics.checkNotNullParameter(fragment, "<this>");
        KotlinIntrinsics.checkNotNullParameter(builderFunction, "builderFunction");
        MaterialAlertDialogBuilder builder;
        if (themeResId == null) {
            // The theme id here is 0, used only when no theme is supplied; a theme is always given
            // above, so the branch below is the one taken.
            builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
        } else {
            builder = new MaterialAlertDialogBuilder(fragment.requireContext(), themeResId);
        }

        // Must run before create, so the dialog is built with the title, message and buttons
        // already set.
        builderFunction.invoke(builder);
        final Dialog dialog = builder.create();
        // With both cancel paths turned off, back presses and outside taps do not dismiss the
        // dialog; the user has to pick a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return Unit.INSTANCE;
    }

    public ShowClearHistoryDialog(@NonNull HistoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
