/*
 * Unsplash random-image response that convertToFeedPhoto maps to the app's FeedPhoto, taking image
 * URLs from urls, author from user and the link from links.
 */
package art.splashy.splashy.data.models.unsplash

import art.splashy.splashy.data.models.helper.SourceType

import app.model.FeedPhoto

data class UnsplashRandomImageResponse(
        val id: String,
        val urls: UnsplashRandomImageUrls,
        val user: UnsplashUser,
        val links: UnsplashLinks
) {
    companion object {
        /**
         * Throws if regular is null. A missing small or full falls back to regular, so a null
         * small gives regular twice. The remaining FeedPhoto fields get fixed constants.
         */
        fun convertToFeedPhoto(imageResponse: UnsplashRandomImageResponse) =
                FeedPhoto(
                        imageResponse.id,
                        imageResponse.urls.regular!!,
                        imageResponse.urls.small ?: imageResponse.urls.regular!!,
                        imageResponse.urls.full ?: imageResponse.urls.regular,
                        imageResponse.user.name,
                        imageResponse.user.id,
                        imageResponse.links.html,
                        SourceType.UNSPLASH.id,
                        false,
                        0L,
                        -1, false, 0L
                )
    }
}
