/*
 * Converts a National Geographic item into a c_2. It picks the rendition used for the medium URL,
 * extracts an upper-cased artist name from the HTML credit, and uses the item's page URL as the
 * link.
 */
package art.splashy.splashy.data.models.natgeo

import android.text.Html
import art.splashy.splashy.data.models.helper.SourceType
import n3.c_2
import java.util.Locale

data class NatGeoApiResponse(val items: ArrayList<NatGeoItem>) {
    companion object {
        fun convertToFeedPhoto(natGeoItem: NatGeoItem): c_2 {
            val sourceId = SourceType.NATGEO.id
            // Uses the first rendition whose width string equals "470"; if none matches, falls
            // back to the original image URI.
            val largeImage = natGeoItem.image.renditions.find { it.width == "470" }?.uri?: natGeoItem.image.uri
            // The artist name follows the last "by " in the credit and ends at the first comma
            val natGeoArtist = Html.fromHtml(natGeoItem.image.credit?: "").toString().trim().split( "by " , ignoreCase = true).lastOrNull()
            // Split always returns at least one element, so the fallback is not reached here. For
            // example, "Photo by A B, Studio" gives "A B, Studio", then "A B". A credit without
            // "by " keeps its whole text up to the first comma, upper-cased in the default locale.
            val artistName = natGeoArtist?.split(",")?.firstOrNull()?.uppercase(Locale.getDefault())?: Html.fromHtml(natGeoItem.image.credit?: "").toString().trim()
            val artistLink = natGeoItem.pageUrl

            // Small and large both use the original URI; only medium uses the rendition.
            return c_2(
                id = natGeoItem.image.id,
                smallPhotoUrl = natGeoItem.image.uri,
                mediumPhotoUrl = largeImage,
                largePhotoUrl = natGeoItem.image.uri,
                photographerName = artistName,
                photographerUserName = "",
                link = artistLink,
                sourceId = sourceId,
                isFavorite = false,
                favoriteDate = 0L,
                isDownloaded = false,
            )
        }
    }
}
