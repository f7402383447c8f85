/*
 * Two kinds of preview cell: an image cell or an explanation cell.
 */
package art.splashy.splashy.data.models.cells;

public enum LockedSourcePreviewCellType {
    IMAGE, EXPLANATION
}
