/*
 * Lists the settings row kinds and derives each kind's behavior: whether it expands, whether it
 * allows several selections, and which drawable it shows.
 */
package art.splashy.splashy.data.models.cells

import art.splashy.splashy.R

enum class SettingsRecyclerViewCellType {
    HEADER,
    FOOTER,
    AUTOCHANGE_STATUS,
    BLUR,
    INTERVALS,
    HISTORY,
    SCREENS,
    FACEBOOK,
    INSTAGRAM,
    CONTACT_US,
    SIGN_IN,
    SIGN_OUT,
    CANCEL_PREMIUM,
    PREMIUM_INFO,
    BUY_PREMIUM;

    /**
     * Only INTERVALS and SCREENS expand, and of those only SCREENS allows multiple choice.
     */
    fun isExpandable(): Boolean {
        return this == INTERVALS || this == SCREENS
    }

    fun isMultipleChoiceEnabled(): Boolean {
        return this == SCREENS
    }

    /**
     * The when has no else branch, so a new constant will not compile until it is mapped here.
     */
    fun getImageResource(activated: Boolean = true): Int? {
        return when (this) {
            FACEBOOK -> R.drawable.facebook
            INSTAGRAM -> R.drawable.instagram
            SIGN_IN -> R.drawable.signin
            SIGN_OUT -> R.drawable.signout
            INTERVALS -> R.drawable.interval
            SCREENS -> R.drawable.screen
            HISTORY -> R.drawable.history
            CONTACT_US -> R.drawable.contact
            PREMIUM_INFO, BUY_PREMIUM -> R.drawable.premium
            CANCEL_PREMIUM -> R.drawable.unpremium
            HEADER, FOOTER -> null
            // The default true yields pause, which SettingsRecyclerViewCell uses as its initial
            // icon.
            AUTOCHANGE_STATUS -> if (activated) R.drawable.pause else R.drawable.play
            BLUR -> R.drawable.ic_blur_active
        }

    }
}
