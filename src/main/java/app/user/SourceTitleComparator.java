/*
 * Orders SourcesRecyclerViewCell items by title, passing the two titles to k0_2.d for the
 * comparison; both arguments must be SourcesRecyclerViewCell or the casts throw.
 */
package app.user;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;

import com.google.common.collect.k0_2;

import java.util.Comparator;

public final class SourceTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        SourcesRecyclerViewCell first = (SourcesRecyclerViewCell) obj;
        String title = first.getTitle();
        SourcesRecyclerViewCell second = (SourcesRecyclerViewCell) obj2;
        return k0_2.d(title, second.getTitle());
    }
}
