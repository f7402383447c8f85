/*
 * Adds a fixed gap of 8dp below every RecyclerView item, converted to pixels using the item view's
 * context.
 */
package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bf.i_2;

import app.ui.ContextUtilsKt;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(
            Rect oRect,
            View oView,
            RecyclerView oParent,
            RecyclerView.State oState) {
        i_2.f(oRect, "outRect");
        i_2.f(oState, "state");
        // Only the bottom is set; the other sides are left unchanged.
        oRect.bottom = ContextUtilsKt.dpToPx(oView.getContext(), 8.0F);
    }
}
