package art.splashy.splashy.data.models.cells

import ui.SelectableOption

/**
 * isSelected is mutable and part of equals, so toggling changes equality.
 */
data class SettingsZalvoroScreenOptions(
    override val title: String,
    override var isSelected: Boolean,
    override var isPremiumOption: Boolean,
    val type: ZalvoroScreenType
): SelectableOption()
