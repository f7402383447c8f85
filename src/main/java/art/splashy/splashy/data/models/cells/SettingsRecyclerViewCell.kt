/*
 * Holds one settings list row; its icon defaults from its type, so HEADER and FOOTER rows start
 * without an icon.
 */
package art.splashy.splashy.data.models.cells

import ui.SelectableOption

data class SettingsRecyclerViewCell(
    val type: SettingsRecyclerViewCellType,
    val title: String? = null,
    var subtitle: String? = null,
    var isSelected: Boolean = false,
    var options: ArrayList<SelectableOption> = ArrayList(),
    var iconResource: Int? = type.getImageResource(),
    var isBackgroundTransparent: Boolean = false
)
