/*
 * Holds one Pexels photo: its size, page link, photographer and nested image URLs.
 */
package art.splashy.splashy.data.models.pexels

data class PexelPhoto(
    val id: Long,
    val width: Long,
    val height: Long,
    val url: String,
    val photographer_id: Long,
    val photographer: String,
    val photographer_url: String,
    val src: PexelPhotoUrls,
)
