/*
 * Wraps a Pixabay result set with its counts and maps each PixabayPhoto into the shared FeedPhoto
 * model.
 */
package art.splashy.splashy.data.models.pixabay

import art.splashy.splashy.data.models.FeedPhoto
import art.splashy.splashy.data.models.helper.SourceType
import java.util.ArrayList

data class PixabayApiResponse(
    val total: Int,
    val totalHits: Int,
    val hits: ArrayList<PixabayPhoto>
) {

    companion object {
        /**
         * Large is always largeImageURL, and medium takes previewURL or else largeImageURL. Small
         * takes the first non-null of imageURL, fullHDURL and largeImageURL, so with only
         * fullHDURL set it gets fullHDURL.
         */
        fun convertToFeedPhoto(pixabayPhoto: PixabayPhoto): FeedPhoto {
            return FeedPhoto(
                id = pixabayPhoto.id.toString(),
                largeImageUrl = pixabayPhoto.largeImageURL,
                mediumImageUrl = pixabayPhoto.previewURL ?: pixabayPhoto.largeImageURL,
                smallImageUrl = (pixabayPhoto.imageURL ?: pixabayPhoto.fullHDURL
                ?: pixabayPhoto.largeImageURL),
                username = pixabayPhoto.user,
                userId = pixabayPhoto.user_id.toString(),
                userLink = pixabayPhoto.pageURL,
                sourceId = SourceType.PIXABAY.id,
                false,
                0L,
                isDownloaded = false
            )
        }
    }
}
