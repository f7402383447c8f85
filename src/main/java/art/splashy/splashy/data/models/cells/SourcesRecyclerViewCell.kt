/*
 * Models each row of a sources list as one of two sealed variants that share the same display
 * fields; only AlbumSources adds an album id and an optional url.
 */
package art.splashy.splashy.data.models.cells

import art.splashy.splashy.data.models.helper.SourceType

sealed class SourcesRecyclerViewCell {
    abstract val photoUrl: String
    abstract val title: String
    abstract val caption: String
    abstract val sourceType: SourceType
    /**
     * Mutable and false by default in both variants; as a constructor property it takes part in
     * data-class equals and hashCode, so toggling it changes equality.
     */
    abstract var isSelected: Boolean
    abstract val isSourcePremium: Boolean


    data class AlbumSources(
        override val photoUrl: String,
        override val title: String,
        override val caption: String,
        override val sourceType: SourceType,
        override val isSourcePremium: Boolean,
        val albumId: Int,
        val url: String?,
        override var isSelected: Boolean = false,
    ) : SourcesRecyclerViewCell()

    data class OldSources(
        override val photoUrl: String,
        override val title: String,
        override val caption: String,
        override val sourceType: SourceType,
        override val isSourcePremium: Boolean,
        override var isSelected: Boolean = false,
    ) : SourcesRecyclerViewCell()
}
