/*
 * Returns the number of photos stored in history from the repository.
 */
package app.domain.history

import app.db.dao.PhotoDao as HistoryRepository

suspend fun getHistoryPhotoCountInvokeSuspend(historyRepository: HistoryRepository): Long {
        return historyRepository.countPhotos()
    }
