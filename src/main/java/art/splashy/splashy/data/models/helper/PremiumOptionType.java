/*
 * Premium plan options that Gson and Firestore both store as "monthly", "yearly" or "lifetime"
 * instead of the constant names.
 */
package art.splashy.splashy.data.models.helper;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.firestore.PropertyName;

public enum PremiumOptionType {
    @SerializedName("monthly")
    @PropertyName("monthly")
    MONTHLY_OPTION,

    @SerializedName("yearly")
    @PropertyName("yearly")
    YEARLY_OPTION,

    @SerializedName("lifetime")
    @PropertyName("lifetime")
    LIFETIME_OPTION
}
