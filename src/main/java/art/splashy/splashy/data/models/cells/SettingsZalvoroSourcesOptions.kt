package art.splashy.splashy.data.models.cells

import art.splashy.splashy.data.models.firebase.SourceInSettings
import y2.b_2

/**
 * List entry for one source in settings; it overrides the title, selection and premium flags
 * declared by b_2.
 */
data class SettingsZalvoroSourcesOptions(
    override val title: String,
    override var isSelected: Boolean,
    override var isPremiumOption: Boolean,
    val source: SourceInSettings
): b_2()
