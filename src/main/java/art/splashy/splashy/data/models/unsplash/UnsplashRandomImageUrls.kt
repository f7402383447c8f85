/*
 * Unsplash image URLs by size, any of which may be null.
 */
package art.splashy.splashy.data.models.unsplash

data class UnsplashRandomImageUrls(
        val raw: String?,
        val full: String?,
        val regular: String?,
        val small: String?,
        val thumb: String?
)
