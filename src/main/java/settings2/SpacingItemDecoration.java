/*
 * Item decoration that SettingsFragment adds to the settings list, leaving 16 dp of space below
 * every row, converted to pixels with the row view's context. The other sides keep the zero
 * offsets RecyclerView passes in.
 */
package settings2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.KotlinIntrinsics;

import app.ui.ContextUtilsKt;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        KotlinIntrinsics.checkNotNullParameter(outRect, "outRect");
        KotlinIntrinsics.checkNotNullParameter(state, "state");
        outRect.bottom = ContextUtilsKt.dpToPx(view.getContext(), 16.0f);
    }
}
