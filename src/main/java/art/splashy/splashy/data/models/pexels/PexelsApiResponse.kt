/*
 * Wraps one page of Pexels results and maps each PexelPhoto into the shared FeedPhoto model.
 */
package art.splashy.splashy.data.models.pexels

import art.splashy.splashy.data.models.FeedPhoto
import art.splashy.splashy.data.models.helper.SourceType
import java.util.ArrayList

data class PexelsApiResponse(
    val page: Int,
    val per_page: Int,
    val photos: ArrayList<PexelPhoto>
) {
    companion object {
        /**
         * Large and medium URLs both take portrait and fall back to original when it is null,
         * while small always uses original. Numeric ids become strings, and the two positional
         * arguments after sourceId are fixed at false and 0L.
         */
        fun convertToFeedPhoto(pexelPhoto: PexelPhoto): FeedPhoto {
            return FeedPhoto(
                id = pexelPhoto.id.toString(),
                largeImageUrl = pexelPhoto.src.portrait ?: pexelPhoto.src.original,
                mediumImageUrl = pexelPhoto.src.portrait ?: pexelPhoto.src.original,
                smallImageUrl = pexelPhoto.src.original,
                username = pexelPhoto.photographer,
                userId = pexelPhoto.photographer_id.toString(),
                userLink = pexelPhoto.url,
                sourceId = SourceType.PEXELS.id,
                false,
                0L,
                isDownloaded = false
            )
        }
    }
}
