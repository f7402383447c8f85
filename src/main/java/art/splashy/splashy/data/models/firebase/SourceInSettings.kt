/*
 * Describes one source: id, texts, images, premium flag and optional status, defaulting to id -1
 * and premium.
 */
package art.splashy.splashy.data.models.firebase

data class SourceInSettings(
    var id: Int = -1,
    var title: String = "",
    var caption: String = "",
    var url: String = "",
    var isPremium: Boolean = true,
    var status: SourceStatusInSettings? = null,
    var coverImage: String = "",
    var previewImages: ArrayList<String>? = null
)
