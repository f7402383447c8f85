package views;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView extension that the list screens call on their list (the grids, settings,
 * source preview): a finished touch (ACTION_UP) is reported as a click of the list, for
 * accessibility; the touch itself is left to the list, so scrolling and item taps work as before.
 */
public final class RecyclerViewExtensionsKt {
    private RecyclerViewExtensionsKt() {
    }

    public static void configure(RecyclerView recyclerView) {
        recyclerView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            return false;
        });
    }
}
