/*
 * Holds the html value from Unsplash links, passed into FeedPhoto.
 */
package art.splashy.splashy.data.models.unsplash

data class UnsplashLinks(
        val html: String
)
