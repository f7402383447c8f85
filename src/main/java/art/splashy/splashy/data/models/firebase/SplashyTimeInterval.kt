/*
 * Describes one selectable time interval and its premium flag.
 */
package art.splashy.splashy.data.models.firebase

/**
 * Missing values default to false, an empty title and -1 minutes.
 */
data class SplashyTimeInterval(
    var isPremium: Boolean = false,
    var titleInEnglish: String = "",
    var timeInMinutes: Int = -1,
)
