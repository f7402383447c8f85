/*
 * Pairs a preview type with an image URL that defaults to empty.
 */
package art.splashy.splashy.data.models.cells

data class LockedSourcePreviewCell(val type: LockedSourcePreviewCellType, val imageUrl: String = "")
