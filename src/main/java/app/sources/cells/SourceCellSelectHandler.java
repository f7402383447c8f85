/*
 * When a cell is selected, toggles that source in the owner fragment's SourcesViewModel.
 * OldSources cells use their source type id and AlbumSources cells use their album id. Other cells
 * do nothing, and r_2.a is returned.
 */
package app.sources.cells;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;

import bf.i_2;

import io.l_2;

import jo.j_2;

import xn.r_2;

import views.sources.viewmodel.SourcesViewModel;

public final class SourceCellSelectHandler extends j_2 implements l_2 {
    public final SourcesFragment owner;

    public SourceCellSelectHandler(SourcesFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object l(Object value) {
        SourcesRecyclerViewCell cell = (SourcesRecyclerViewCell)value;
        i_2.f(cell, "cell");
        if (cell instanceof SourcesRecyclerViewCell.OldSources) {
            SourcesViewModel viewModel = this.owner.viewModel;
            // An unset viewModel goes to i_2.o with its name, and throw null raises
            // NullPointerException if that call returns.
            if (viewModel == null) {
                i_2.o("viewModel");
                throw null;
            }

            viewModel.toggleSource(cell.getSourceType().getId());
        } else if (cell instanceof SourcesRecyclerViewCell.AlbumSources) {
            SourcesViewModel viewModel = this.owner.viewModel;
            if (viewModel == null) {
                i_2.o("viewModel");
                throw null;
            }

            viewModel.toggleSource(((SourcesRecyclerViewCell.AlbumSources)cell).getAlbumId());
        }

        return r_2.a;
    }
}
