/*
 * Maps a stored photo record to and from a Firestore document, keeping its id out of the mapped
 * fields, and converts it into a FeedPhoto.
 */
package art.splashy.splashy.data.models.firebase

import com.google.firebase.firestore.Exclude
import app.firestore.Identified
import app.model.FeedPhoto
import java.util.Date

data class FavoritePhotoFB(
    private var uuid: String = "",
    var photoIdFromSource: String? = null,
    var authorId: String? = null,
    var authorName: String? = null,
    var authorUrl: String? = null,
    var highResPhotoUrl: String? = null,
    var thumbUrl: String? = null,
    var sourceId: Int? = -1,
    var photoUrl: String? = null,
    var photoPageUrl: String? = null,
    var likedTimestamp: Date? = null
) : Identified() {
    @Exclude override fun getUuid(): String = uuid
    override fun setUuid(uuid: String) { this.uuid = uuid }

    /**
     * Null strings become ""; sourceId!! throws if sourceId was set to null, while the default -1
     * passes through.
     */
    fun convertToFeedPhoto() =
        FeedPhoto(
            photoIdFromSource ?: "",
            photoUrl ?: "",
            thumbUrl ?: "",
            highResPhotoUrl ?: "",
            authorName ?: "",
            authorId ?: "",
            photoPageUrl ?: "",
            sourceId!!,
            true,
            0L,
            -1, false, 0L
        )
}
