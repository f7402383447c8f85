/*
 * Deletes all history photos and reports whether any row was removed.
 */
package app.domain.history

import app.db.dao.PhotoDao as HistoryRepository

suspend fun clearHistoryInvokeSuspend(historyRepository: HistoryRepository): Boolean {
        return historyRepository.deleteAll() > 0
    }
