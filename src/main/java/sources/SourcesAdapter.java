package sources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiCallback;
import app.ui.ViewKt;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * The sources list's adapter: one row a source or album, checked when selected. A tap on a row
 * hands its cell to selectListener, a tap on its preview button to previewListener.
 */
public final class SourcesAdapter extends RecyclerView.Adapter<SourcesAdapter.SourcesViewHolder> {
    public List<SourcesRecyclerViewCell> cells;
    public Function1<? super SourcesRecyclerViewCell, Unit> selectListener;
    public Function1<? super SourcesRecyclerViewCell, Unit> previewListener;

    public SourcesAdapter(List<SourcesRecyclerViewCell> cells) {
        this.cells = cells;
    }

    /** The list replaces the rows shown. */
    public void setCells(List<SourcesRecyclerViewCell> cells) {
        this.cells = cells;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public SourcesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_source, parent, false);
        return new SourcesViewHolder(view, selectListener);
    }

    @Override
    public void onBindViewHolder(SourcesViewHolder holder, int position) {
        SourcesRecyclerViewCell cell = cells.get(position);
        ((TextView) holder.itemView.findViewById(R.id.sourceTitle)).setText(cell.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.sourceCaption)).setText(cell.getCaption());
        ((CheckBox) holder.itemView.findViewById(R.id.sourceCheckBox)).setChecked(cell.isSelected());
        // MultiCallback's view-holder kind hands the cell to the holder's listener.
        ViewKt.clicks(holder.itemView).subscribe(new MultiCallback(holder, cell), fn.a_2.e, fn.a_2.c);
        holder.itemView.findViewById(R.id.sourcePreviewButton).setOnClickListener(v -> previewListener.invoke(cell));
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
