/*
 * Pairs one batch of image records with the paging metadata returned alongside them.
 */
package art.splashy.splashy.data.models.api.responses.images

data class FeedImagesResponse(
    val images: List<ImageDTO>,
    val meta: FeedMeta,
)
