/*
 * Adapts a time interval choice to SelectableOption. The selection and premium flags are mutable
 * private state read and changed through the overrides.
 */
package art.splashy.splashy.data.models.cells

import art.splashy.splashy.data.models.firebase.SplashyTimeInterval
import ui.SelectableOption

/**
 * Data-class equality includes both mutable flags, so toggling either changes equals and hashCode.
 */
data class SettingsZalvoroTimeIntervalOptions(
    private val title: String,
    private var isSelected: Boolean,
    private var isPremiumOption: Boolean,
    val splashyTimeInterval: SplashyTimeInterval
): SelectableOption() {
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
    override fun setSelected(isSelected: Boolean) { this.isSelected = isSelected }
    override fun isPremiumOption(): Boolean = isPremiumOption
    override fun setPremiumOption(isPremiumOption: Boolean) { this.isPremiumOption = isPremiumOption }
}
