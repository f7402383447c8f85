package art.splashy.splashy.data.models.cells

import art.splashy.splashy.data.models.firebase.SplashyTimeInterval
import ui.SelectableOption

/**
 * Same option shape as the screen options; only the interval payload differs.
 */
data class SettingsZalvoroTimeIntervalOptions(
    override val title: String,
    override var isSelected: Boolean,
    override var isPremiumOption: Boolean,
    val splashyTimeInterval: SplashyTimeInterval
): SelectableOption()
