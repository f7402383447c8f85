/*
 * Unsplash user id and name, copied into FeedPhoto during conversion.
 */
package art.splashy.splashy.data.models.unsplash

data class UnsplashUser(
        val id: String,
        val name: String
)
