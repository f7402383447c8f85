/*
 * Adapts a titled screen choice to SelectableOption, with mutable private selection and premium
 * flags behind the overrides.
 */
package art.splashy.splashy.data.models.cells

import ui.SelectableOption

/**
 * Data-class equality includes isSelected, so toggling changes equals.
 */
data class SettingsZalvoroScreenOptions(
    private val title: String,
    private var isSelected: Boolean,
    private var isPremiumOption: Boolean,
    val type: ZalvoroScreenType
): SelectableOption() {
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
    override fun setSelected(isSelected: Boolean) { this.isSelected = isSelected }
    override fun isPremiumOption(): Boolean = isPremiumOption
    override fun setPremiumOption(isPremiumOption: Boolean) { this.isPremiumOption = isPremiumOption }
}
