/*
 * Contract for a feed photo source emitting list updates wrapped as RxJava Notification values.
 */
package app.photos.contract;

import io.reactivex.Notification;
import io.reactivex.Observable;

import java.util.List;

import app.model.FeedPhoto;

public interface CellRepository {
    void refresh();
    Observable<Notification<List<FeedPhoto>>> cells();
    void invalidate();
    void onDestroy();
}
