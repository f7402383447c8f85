/*
 * Holds one settings row for a source: its title, selected and premium flags, and the
 * SourceInSettings it stands for, exposed through the base class overrides.
 */
package art.splashy.splashy.data.models.cells

import art.splashy.splashy.data.models.firebase.SourceInSettings
import ui.SelectableOption as b_2

data class SettingsZalvoroSourcesOptions(
    private val title: String,
    private var isSelected: Boolean,
    private var isPremiumOption: Boolean,
    val source: SourceInSettings
): b_2() {
    override fun getTitle(): String = title
    override fun isSelected(): Boolean = isSelected
    /**
     * Both flags are constructor properties of a data class, so toggling them also changes equals
     * and hashCode.
     */
    override fun setSelected(isSelected: Boolean) { this.isSelected = isSelected }
    override fun isPremiumOption(): Boolean = isPremiumOption
    override fun setPremiumOption(isPremiumOption: Boolean) { this.isPremiumOption = isPremiumOption }
}
