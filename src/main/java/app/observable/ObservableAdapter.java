/*
 * Abstract adapter base that pairs a required item count with a DataSetObservable field, which is
 * null until assigned.
 */
package app.observable;

import android.database.DataSetObservable;

public abstract class ObservableAdapter {
    public DataSetObservable dataSetObservable;

    public abstract int getCount();
}
