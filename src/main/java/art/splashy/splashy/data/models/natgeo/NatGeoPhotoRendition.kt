/*
 * One sized variant; width is text, matched against "470" as a string.
 */
package art.splashy.splashy.data.models.natgeo

data class NatGeoPhotoRendition(
    val uri: String,
    val width: String
)
