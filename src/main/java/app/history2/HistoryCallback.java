/*
 * One callback class serves three HistoryFragment hooks, chosen by index. As an Observer, index 0
 * shows or hides the empty-state view, and any other index shows or hides the toolbar info button.
 * As a Consumer, it handles back-button clicks by pressing back on the hosting activity.
 * HistoryFragment creates it with indexes 0, 1 and 2.
 */
package app.history2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import kotlinsupport.KotlinIntrinsics;

import app.dispatch.BaseGridFragment;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class HistoryCallback implements Observer, Consumer {
    public final int index;
    public final HistoryFragment fragment;

    @Override
    public void accept(Object result) {
        Fragment fragment = this.fragment;
        Unit it = (Unit) result;
        int defaultId = HistoryFragment.DEFAULT_ID;
        KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
        // Each click event, whatever its Unit value, triggers back handling; requireActivity
        // throws if the fragment is not attached.
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public void onChanged(Object value) {
        int i = this.index;
        int i2 = 0;
        switch (i) {
            case 0:
                BaseGridFragment gridFragment = this.fragment;
                Boolean it = (Boolean)value;
                int defaultId = HistoryFragment.DEFAULT_ID;
                KotlinIntrinsics.checkNotNullParameter(gridFragment, "this$0");
                View emptyView = gridFragment.emptyView;
                // A null emptyView, for example before setupGrid has assigned it, makes the
                // emission a no-op.
                if (emptyView != null) {
                    KotlinIntrinsics.checkNotNullExpressionValue(it, "it");
                    int visibility;
                    // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
                    if (it) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    emptyView.setVisibility(visibility);
                }
                break;
            default:
                // Reached for every index other than 0, which is how index 1 drives the info
                // button.
                BaseGridFragment toolbarFragment = this.fragment;
                Boolean visible = (Boolean)value;
                int fallbackId = HistoryFragment.DEFAULT_ID;
                KotlinIntrinsics.checkNotNullParameter(toolbarFragment, "this$0");
                View v = ((SplashyToolbar) toolbarFragment.getBinding().splashyToolbar).getInfoButton();
                KotlinIntrinsics.checkNotNullExpressionValue(visible, "it");
                // i2 starts at 0 (VISIBLE) and becomes 8 (GONE) only when the value is false.
                if (!visible) {
                    i2 = 8;
                }

                v.setVisibility(i2);
        }
    }

    public HistoryCallback(@NonNull HistoryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
