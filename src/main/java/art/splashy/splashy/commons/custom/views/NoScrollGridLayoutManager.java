package art.splashy.splashy.commons.custom.views;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Custom GridLayoutManager that is used to lock scrolling.
 */
public final class NoScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true, so a new grid scrolls until a caller clears this flag.
     */
    public boolean scrollEnabled = true;

    public NoScrollGridLayoutManager(@NonNull final Context context, final int spanCount) {
        super(context, spanCount);
    }

    // Scrolling is only allowed while scrollEnabled is set.
    @Override public boolean canScrollVertically() {
        return scrollEnabled;
    }
}
