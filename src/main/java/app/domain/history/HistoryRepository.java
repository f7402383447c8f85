package app.domain.history;

import app.db.dao.PhotoDao;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the photo DAO as historyDao, and the field cannot be reassigned.
 */
public final class HistoryRepository {
    public final PhotoDao historyDao;

    public HistoryRepository(PhotoDao photoDao) {
        bf.i_2.f(photoDao, "historyDao");
        this.historyDao = photoDao;
    }

    /** The history row count, emitted again on every change; the observe photo count use case's invoke. */
    public Flow<Long> invoke() {
        return historyDao.observeCount();
    }
}
