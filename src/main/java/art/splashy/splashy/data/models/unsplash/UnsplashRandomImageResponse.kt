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
         * Throws NullPointerException when urls.regular is null, whatever the other sizes hold. A
         * missing small or full falls back to regular. Favourite and download fields always start
         * as false and 0.
         */
        fun convertToFeedPhoto(imageResponse: UnsplashRandomImageResponse) =
                FeedPhoto(
                        id = imageResponse.id,
                        imageUrl = imageResponse.urls.regular!!,
                        thumbnailUrl = imageResponse.urls.small ?: imageResponse.urls.regular!!,
                        origImageUrl = imageResponse.urls.full ?: imageResponse.urls.regular,
                        username = imageResponse.user.name,
                        userId= imageResponse.user.id,
                        userLink = imageResponse.links.html,
                        resource = SourceType.UNSPLASH.id,
                        isFavourite = false,
                        favouriteTime = 0L,
                        isDownloaded = false
                )
    }
}
