package app.db.dao

import io.reactivex.Single as o_2
import app.model.FeedPhoto

/**
 * Central manager for photo order logic.
 * Handles insertion, deletion, movement, and reindexing of positionInMainFeed.
 */
internal abstract class PhotoOrderManager {

    /**
     * Removes a photo from the feed and compacts the order of subsequent photos.
     *
     * - Looks up the stored photo equal to the given one; returns 0 if there is none.
     * - Deletes the stored photo.
     * - Fetches all photos from its position on.
     * - Reindexes them by decrementing their position (pos--).
     * - Also removes any duplicated entries at same position (by delegating to removeDuplicatePositions).
     */
    open fun removePhoto(feedPhoto: FeedPhoto): Int {
        val existingEntry = getPhotos().firstOrNull { it == feedPhoto }
        if (existingEntry != null) {
            val deletableEntry = deletePhoto(photo = existingEntry)
            // Runs after the delete, so only the photos that remain are shifted down.
            val photosAfterEntry = getPhotosFrom(position = feedPhoto.positionInMainFeed)
            for (p in photosAfterEntry) {
                // Removing the photo at 3 moves 4 to 3 and 5 to 4, closing the gap.
                p.positionInMainFeed = p.positionInMainFeed - 1
                updatePhoto(feedPhoto = p)
            }
            // Always clean up duplicate positions
            removeDuplicatePositions()
            return deletableEntry
        }
        // A photo with no equal stored entry changes nothing and reports 0.
        return 0
    }

    /**
     * Appends one or more photos after the provided position.
     *
     * - Clears the stored feed first, so the new photos replace it (each call brings the whole list).
     * - Assigns each photo an increasing position, starting at the provided position + 1.
     * - Persists them in bulk.
     * - Also removes any duplicated entries at same position (by delegating to removeDuplicatePositions).
     */
    open fun appendPhotos(photoList: List<FeedPhoto>, position: Long): List<Long> {
        clearAll()
        var appendablePosition = position
        for (p in photoList) {
            // With position 10 and three photos, they get 11, 12 and 13 in list order.
            appendablePosition = appendablePosition + 1
            p.positionInMainFeed = appendablePosition
        }
        val result = updatePhotoPositions(photoList = photoList.toList())
        // Always clean up duplicate positions
        removeDuplicatePositions()
        return result
    }

    /**
     * Deletes the photos that are missing from the list copy of all photos and, if any were deleted,
     * reassigns positions 1..n to the remaining photos in the order of their current positions.
     *
     * Returns the new position of the photo that was at [position], or 0 if it did not change.
     */
    open fun compactPositions(position: Long): Long {
        val allPhotos = getPhotos()
        val allPhotosList = allPhotos.toList()
        val allPhotosMutSet = allPhotos.toMutableSet()
        allPhotosMutSet.removeAll(allPhotosList)
        var photoCount = 0L
        var pos = position
        if (allPhotosMutSet.isNotEmpty()) {
            for (p in allPhotosMutSet) {
                deletePhoto(photo = p)
            }
            val photoCountPostNonExistentPhotoRemoval = getPhotos().toMutableList()
            // Sorting by the current position makes the new 1..n numbering keep the existing
            // order.
            if (photoCountPostNonExistentPhotoRemoval.size > 1) photoCountPostNonExistentPhotoRemoval.sortWith(
                comparator = Comparator { o1, o2 -> o1.positionInMainFeed.compareTo(other = o2.positionInMainFeed) }
            )
            val photoCountListItr = photoCountPostNonExistentPhotoRemoval.listIterator()
            for (p in photoCountListItr) {
                photoCount = photoCount + 1
                // Compares the old position, so this check must come before the reassignment
                // below.
                if (p.positionInMainFeed == position) pos = photoCount
                p.positionInMainFeed = photoCount
                updatePhoto(feedPhoto = p)
            }
        }
        // Only the photo that was at [position] changes pos. For example, positions 2, 5, 9 become
        // 1, 2, 3, so position 5 returns 2; a photo already at 1 returns 0.
        photoCount = pos
        if (photoCount == position) photoCount = 0L
        return photoCount
    }

    open fun movePhotoBackward(position: Long, feedPhoto: FeedPhoto): Long {
        val photosInRange = getPhotosInRange(from = position, to = feedPhoto.positionInMainFeed)
        for (p in photosInRange) {
            p.positionInMainFeed = p.positionInMainFeed + 1
        }
        val photosInRangeItr = photosInRange.listIterator()
        for (p in photosInRangeItr) updatePhoto(feedPhoto = p)
        // Written after the range updates, so this value replaces any copy of the same photo in
        // the range. Moving to 3 places the photo at 4.
        feedPhoto.positionInMainFeed = position + 1
        updatePhoto(feedPhoto = feedPhoto)
        return feedPhoto.positionInMainFeed
    }

    open fun swapPhotoPosition(position: Long, feedPhoto: FeedPhoto): Long {
        val photoAtPosition = getPhotoAtPosition(position = position)
        // The photo at [position] drops by one, and feedPhoto takes its old slot. With 5, that
        // photo goes to 4.
        photoAtPosition.positionInMainFeed = photoAtPosition.positionInMainFeed - 1
        updatePhoto(feedPhoto = photoAtPosition)
        feedPhoto.positionInMainFeed = position
        updatePhoto(feedPhoto = feedPhoto)
        return position
    }

    open fun movePhotoForward(position: Long, feedPhoto: FeedPhoto): Long {
        // Every photo from the current position up to the range end drops by one, which frees
        // [position] for feedPhoto.
        val photosInRange = getPhotosInRange(from = feedPhoto.positionInMainFeed, to = position + 1)
        for (p in photosInRange) {
            p.positionInMainFeed = p.positionInMainFeed - 1
        }
        val photosInRangeItr = photosInRange.listIterator()
        for (p in photosInRangeItr) updatePhoto(feedPhoto = p)
        feedPhoto.positionInMainFeed = position
        updatePhoto(feedPhoto = feedPhoto)
        return feedPhoto.positionInMainFeed
    }

    open fun insertPhotoShifting(position: Long, feedPhoto: FeedPhoto): Long {
        val photosFrom = getPhotosFrom(position = position)
        for (p in photosFrom) {
            p.positionInMainFeed = p.positionInMainFeed + 1
        }
        val photosFromItr = photosFrom.listIterator()
        for (p in photosFromItr) updatePhoto(feedPhoto = p)
        // Inserting at 4 shifts the photos from 4 on up by one and stores the new photo at 5.
        feedPhoto.positionInMainFeed = position + 1
        insertPhoto(feedPhoto = feedPhoto)
        return feedPhoto.positionInMainFeed
    }

    /**
     * Ensures each photo has a unique positionInMainFeed.
     * If duplicates exist, all but the first returned for that position are deleted.
     */
    fun removeDuplicatePositions() {
        val allPhotos = getPhotos()
        val positionCounts = allPhotos.groupingBy { it.positionInMainFeed }
            .eachCount()
            .filterValues { it > 1 }
        if (positionCounts.isEmpty()) return
        for ((pos, _) in positionCounts) {
            val photosAtPos = getPhotosAtPosition(position = pos)
            // Index 0 is kept, so one photo survives at each position.
            for (idx in 1 until photosAtPos.size) deletePhoto(photo = photosAtPos[idx])
        }
    }

    abstract fun clearAll(): Int

    abstract fun deletePhoto(photo: FeedPhoto): Int

    abstract fun getPhotos(): List<FeedPhoto>

    abstract fun getFirstPhotoFrom(position: Long): FeedPhoto?

    abstract fun getPhotoAtPosition(position: Long): FeedPhoto

    abstract fun getPhotosFrom(position: Long): List<FeedPhoto>

    abstract fun getPhotosInRange(from: Long, to: Long): List<FeedPhoto>

    abstract fun getPhotosAtPosition(position: Long): List<FeedPhoto>

    abstract fun getPhotosOf(position: Long): List<FeedPhoto>

    abstract fun insertPhoto(feedPhoto: FeedPhoto): Long

    abstract fun updatePhotoPositions(photoList: List<FeedPhoto>): List<Long>

    abstract fun observeCount(): o_2<Int>

    abstract fun observePhotos(query: String): o_2<List<FeedPhoto>>

    abstract fun updatePhoto(feedPhoto: FeedPhoto): Int
}
