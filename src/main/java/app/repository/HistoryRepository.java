/*
 * Holds the PhotoDao given at construction in a public final field and adds no logic of its own.
 */
package app.repository;

import checks.KotlinIntrinsics;

import app.db.dao.PhotoDao;

public final class HistoryRepository {
    public final PhotoDao historyDao;

    public HistoryRepository(PhotoDao historyDao) {
        KotlinIntrinsics.checkNotNullParameter(historyDao, "historyDao");
        this.historyDao = historyDao;
    }
}
