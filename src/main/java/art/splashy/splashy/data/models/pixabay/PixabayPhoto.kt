/*
 * One Pixabay hit, where only the preview, full HD and image URLs may be null.
 */
package art.splashy.splashy.data.models.pixabay

data class PixabayPhoto(
    val id: Long,
    val pageURL: String,
    val user_id: Long,
    val user: String,
    val largeImageURL: String,
    val previewURL: String?,
    val fullHDURL: String?,
    val imageURL: String?
)
