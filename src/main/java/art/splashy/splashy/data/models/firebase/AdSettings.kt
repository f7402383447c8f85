/*
 * Holds an enabled flag and an occurrence count; both are mutable.
 */
package art.splashy.splashy.data.models.firebase

data class AdSettings(
    var enabled: Boolean,
    var occurrence: Int
)
