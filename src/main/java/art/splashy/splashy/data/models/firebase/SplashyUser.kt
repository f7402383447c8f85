/*
 * Firestore user record whose id sits in the private uuid field, reachable only through the
 * Identified overrides; status is never written to the store.
 */
package art.splashy.splashy.data.models.firebase

import app.firestore.Identified

import art.splashy.splashy.data.models.helper.UserStatus

import com.google.firebase.firestore.Exclude as f_2
import com.google.firebase.firestore.PropertyName as k_2

data class SplashyUser(
        private var uuid: String = "",
        var email: String? = null,
        var name: String? = null,
        var phone: String? = null,
        @get:k_2("isPremium")
        @set:k_2("isPremium")
        var isPremium: Boolean = false,
        var devices: MutableMap<String, Device>? = null,
        var favourites: ArrayList<FavoritePhotoFB>? = null,
        var payment: PaymentInfo? = null,
        @get:f_2
        var status : UserStatus = UserStatus.ANONYMOUS
) : Identified() {
    /**
     * Excluded, so the id stays out of the document's fields.
     */
    @f_2 override fun getUuid(): String = uuid
    override fun setUuid(uuid: String) { this.uuid = uuid }
}
