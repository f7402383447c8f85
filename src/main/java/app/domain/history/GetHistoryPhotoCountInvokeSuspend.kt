package app.domain.history

import repository.HistoryRepository

/**
 * Passes the repository's photo count through without any mapping.
 */
suspend fun getHistoryPhotoCountInvokeSuspend(historyRepository: HistoryRepository): Int {
        return historyRepository.countPhotos()
    }
