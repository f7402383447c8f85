/*
 * Declares operations on HistoryPhoto records and gives one concrete method, replacePhoto, which
 * is built only from getByKey, deletePhoto and insert. deleteAll and countPhotos take a Kotlin
 * Continuation, and observeCount returns a Flow.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.model.HistoryPhoto;

import kotlinx.coroutines.flow.Flow;

public abstract class PhotoDao {

    public abstract long insert(HistoryPhoto photo);

    public abstract HistoryPhoto getFirstPhoto();

    public abstract HistoryPhoto getLastPhoto();

    public abstract List<HistoryPhoto> getByKey(String photoSourceId, int sourceId, int albumId);

    public abstract void deletePhoto(HistoryPhoto photo);

    public abstract Object deleteAll(Continuation<? super Integer> $completion);

    /**
     * Deletes the stored photos that share the photo's source photo id, source and album,
     * then inserts the photo.
     */
    public void replacePhoto(HistoryPhoto photo) {
        List<HistoryPhoto> existingPhotos = getByKey(photo.photoIdFromSource, photo.source,
                photo.albumId);
        // A null list from getByKey counts as no matches. Each match is deleted one call at a
        // time, and the insert still runs afterwards.
        if (existingPhotos != null) {
            for (HistoryPhoto existingPhoto : existingPhotos) {
                deletePhoto(existingPhoto);
            }
        }
        insert(photo);
    }

    public abstract List<HistoryPhoto> getPhotosAfter(long position);

    public abstract Flow<Long> observeCount();

    public abstract Object countPhotos(Continuation<? super Long> $completion);
}
