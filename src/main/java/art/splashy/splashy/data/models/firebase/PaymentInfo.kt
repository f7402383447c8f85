/*
 * Bundles the price, time, id and token details of one subscription or purchase, plus its plan
 * type and platform, as one mutable value object.
 */
package art.splashy.splashy.data.models.firebase

import art.splashy.splashy.data.models.helper.PremiumOptionType
import java.util.Date

/**
 * All thirteen fields default to null, so Kotlin also gives the class a no-argument constructor.
 */
data class PaymentInfo(
        var canceledTime: Date? = null,
        var planId: String? = null,
        var promoCode: String? = null,
        var promoPrice: Double? = null,
        var subscriptionId: String? = null,
        var subscriptionPrice: Double? = null,
        var subscriptionTime: Date? = null,
        var transactionAmount: Double? = null,
        var transactionId: String? = null,
        var transactionTime: Date? = null,
        var androidPurchaseToken: String? = null,
        var planType : PremiumOptionType?=null,
        var platform: PlatformType? = null
)
