/*
 * Maps an album record from the API onto the app's Album model; the JSON keys cover_url and
 * is_default bind to camelCase fields.
 */
package art.splashy.splashy.data.models.api.responses.albums

import app.model.Album
import com.google.gson.annotations.SerializedName as b_2

data class AlbumDTO(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    @field:b_2("cover_url")
    var coverUrl: String = "",
    var url: String?,
    @field:b_2("is_default")
    var isDefault: Int = 0
) {
    /**
     * A null or blank url becomes null, and isDefault counts as true only when it is exactly 1, so
     * 2 gives false.
     */
    fun convertToAlbum(): Album {
        return Album(
            name,
            description,
            coverUrl,
            if (url.isNullOrBlank()) null else url,
            isDefault == 1,
            id,
            0,
        )
    }
}
