/*
 * Turns one Google Arts and Culture result into a c_2, using one sized image URL for all three
 * photo sizes and building an absolute page link from the result's relative link.
 */
package art.splashy.splashy.data.models.google_art

import art.splashy.splashy.data.models.helper.SourceType
import n3.c_2

data class GoogleArtApiResponse (
        val creator: String?,

        var artist_link: String?,

        val image: String,

        val link: String) {

        companion object {
                fun convertToFeedPhoto(googleArtApiResponse: GoogleArtApiResponse): c_2 {
                // Appends the fixed size suffix to the image URL; the one string fills the small,
                // medium and large URLs.
                var largeImage = "${googleArtApiResponse.image}=s1200-rw"

                // Takes the second segment of link split on "/", so "asset/abc/xyz" gives "abc",
                // which becomes the id; a link without "/" throws IndexOutOfBoundsException.
                val artistName = googleArtApiResponse.link.split("/")[1]

                // Drops every "-viewer" from the relative link and prefixes the site root, so the
                // link is expected not to start with "/".
                val artistLink = "https://artsandculture.google.com/${googleArtApiResponse.link.replace("-viewer", "")}"

                // A null creator becomes an empty name, and favorite and download state start
                // cleared.
                return c_2(
                    id = artistName,
                    smallPhotoUrl = largeImage,
                    mediumPhotoUrl = largeImage,
                    largePhotoUrl = largeImage,
                    photographerName = googleArtApiResponse.creator?: "",
                    photographerUserName = "",
                    link = artistLink,
                    sourceId = SourceType.GOOGLE_ART.id,
                    isFavorite = false,
                    favoriteDate = 0L,
                    isDownloaded = false
                )}}
}
