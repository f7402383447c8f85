/*
 * Holds three image URL strings for one photo; each defaults to empty.
 */
package art.splashy.splashy.data.models.api.responses.images

data class ApiPhotoSizes(
    val small: String = "",
    val medium: String = "",
    val full: String = "",
)
