package sources;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sources list's adapter; its rows hand a tapped source cell to the screen's listener. */
public final class SourcesAdapter {
    private SourcesAdapter() {
    }

    /** One source row: a click on it gives its cell to listener. */
    public static final class SourcesViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final Function1<? super SourcesRecyclerViewCell, Unit> listener;

        public SourcesViewHolder(View itemView, Function1<? super SourcesRecyclerViewCell, Unit> listener) {
            super(itemView);
            this.listener = listener;
        }
    }
}
