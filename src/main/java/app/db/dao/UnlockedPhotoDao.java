/*
 * Declares insert, list-all and observe-all operations for UnlockedPhoto records.
 */
package app.db.dao;

import java.util.List;

import app.model.UnlockedPhoto;

public interface UnlockedPhotoDao {

    long insertAndGetId(UnlockedPhoto photo);

    List<UnlockedPhoto> getAll();

    io.reactivex.Observable<List<UnlockedPhoto>> observeAll();
}
