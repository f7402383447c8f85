/*
 * Image URLs for one photo; only original can never be null.
 */
package art.splashy.splashy.data.models.pexels

data class PexelPhotoUrls(
    val original: String,
    val portrait: String?,
    val small: String?,
    val tiny: String?
)
