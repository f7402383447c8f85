/*
 * Pairs one page URL with its photo; convertToFeedPhoto reads both.
 */
package art.splashy.splashy.data.models.natgeo

data class NatGeoItem(
    val pageUrl: String,
    val image: NatGeoPhoto
)
