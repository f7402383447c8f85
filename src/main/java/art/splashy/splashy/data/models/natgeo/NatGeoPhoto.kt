/*
 * Holds a photo's id, URI, optional HTML credit and sized renditions.
 */
package art.splashy.splashy.data.models.natgeo

import java.util.ArrayList

data class NatGeoPhoto(
    val id: String,
    val uri: String,
    val credit: String?,
    val renditions: ArrayList<NatGeoPhotoRendition>
)
