/*
 * A device record whose fields all have defaults, so it can be built without arguments.
 */
package art.splashy.splashy.data.models.firebase

import com.google.firebase.firestore.DocumentId
import app.firestore.Identified

data class Device(
    private var uuid: String = "",
    var deviceName: String? = "",
    var deviceType: String? = "",
    var deviceVersion: String? = ""
) : Identified() {
    @DocumentId override fun getUuid(): String = uuid
    override fun setUuid(uuid: String) { this.uuid = uuid }
}
