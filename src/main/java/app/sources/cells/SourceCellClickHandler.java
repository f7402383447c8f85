/*
 * Handles a tapped source cell by recording an analytics call through k_2.f and then asking
 * SourcesFragment.openSource to show that source. OldSources cells are logged by their source URL
 * and opened with a null album id and URL. AlbumSources cells are logged by their album id as a
 * string and opened with that id and their URL. Any other cell type is ignored, and r_2.a is
 * returned in every case.
 */
package app.sources.cells;

import androidx.activity.k_2;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;

import bf.i_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.l_2;

import jo.j_2;

import xn.r_2;

public final class SourceCellClickHandler extends j_2 implements l_2 {
    public final SourcesFragment owner;

    public SourceCellClickHandler(SourcesFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object l(Object value) {
        SourcesRecyclerViewCell cell = (SourcesRecyclerViewCell)value;
        i_2.f(cell, "cell");
        if (cell instanceof SourcesRecyclerViewCell.OldSources) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            String url = ((SourcesRecyclerViewCell.OldSources)cell).getSourceType().getUrl();
            k_2.f(analytics, url);
            SourcesFragment.openSource(this.owner, cell.getSourceType(), cell.getTitle(), (Integer)null, cell.getCaption(), (String)null);
        } else if (cell instanceof SourcesRecyclerViewCell.AlbumSources) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            String albumId = String.valueOf(((SourcesRecyclerViewCell.AlbumSources)cell).getAlbumId());
            k_2.f(analytics, albumId);
            SourcesFragment.openSource(this.owner, cell.getSourceType(), cell.getTitle(), ((SourcesRecyclerViewCell.AlbumSources)cell).getAlbumId(), cell.getCaption(), ((SourcesRecyclerViewCell.AlbumSources)cell).getUrl());
        }

        return r_2.a;
    }
}
