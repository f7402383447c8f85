package art.splashy.splashy.data.models.firebase

import com.google.firebase.firestore.annotation.DocumentId
import app.firestore.Identified

/**
 * uuid is filled from the Firestore document ID; defaults allow no-argument construction.
 */
data class Device(
    @get:DocumentId override var uuid: String = "",
    var deviceName: String? = "",
    var deviceType: String? = "",
    var deviceVersion: String? = ""
) : Identified()
