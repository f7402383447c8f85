package app.domain.history;

import app.db.dao.PhotoDao;

/**
 * Exposes the photo DAO as historyDao, and the field cannot be reassigned.
 */
public final class HistoryRepository {
    public final PhotoDao historyDao;

    public HistoryRepository(PhotoDao photoDao) {
        bf.i_2.f(photoDao, "historyDao");
        this.historyDao = photoDao;
    }
}
