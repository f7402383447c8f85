/*
 * Platform values that Gson and Firestore both map to the same lowercase strings, so ANDROID is
 * written and read as "android" by either library.
 */
package art.splashy.splashy.data.models.firebase;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.firestore.PropertyName;

public enum PlatformType {
    @SerializedName("android")
    @PropertyName("android")
    ANDROID,

    @SerializedName("desktop")
    @PropertyName("desktop")
    DESKTOP,

    @SerializedName("ios")
    @PropertyName("ios")
    IOS
}
