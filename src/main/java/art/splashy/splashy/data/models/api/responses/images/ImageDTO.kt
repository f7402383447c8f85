/*
 * Describes one image record from the feed and turns it into the app's FeedPhoto model, mixing its
 * own fields with fixed literal values.
 */
package art.splashy.splashy.data.models.api.responses.images

import art.splashy.splashy.data.models.api.responses.albums.AlbumDTO
import art.splashy.splashy.data.models.helper.SourceType
import app.model.FeedPhoto
import com.google.gson.annotations.SerializedName as b_2

data class ImageDTO(
    val id: Int = 0,
    val name: String = "",
    val description: String? = "",
    val urls: ApiPhotoSizes,
    val album: AlbumDTO,
    @b_2("info_url") val infoUrl: String?,
    @b_2("is_premium") val isPremium: Boolean,
) {
    /**
     * Arguments are positional: medium is passed before small and full, a null infoUrl becomes an
     * empty string, the source is always the SPLASHY id, and the album id comes from the nested
     * AlbumDTO.
     */
    fun convertToFeedPhoto(): FeedPhoto {
        return FeedPhoto(
            id.toString(),
            urls.medium,
            urls.small,
            urls.full,
            name,
            "",
            infoUrl ?: "",
            SourceType.SPLASHY.id,
            false,
            0L,
            album.id,
            isPremium, 0L
        )
    }
}
