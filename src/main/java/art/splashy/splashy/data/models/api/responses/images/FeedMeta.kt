/*
 * Carries paging counters for a feed response; the aliased SerializedName annotations map the
 * snake_case JSON keys onto these properties.
 */
package art.splashy.splashy.data.models.api.responses.images

import com.google.gson.annotations.SerializedName as b_2

data class FeedMeta(
    @b_2("current_page")
    val currentPage: Int,
    val from: Int,
    @b_2("last_page")
    val lastPage: Int,
    @b_2("per_page")
    val perPage: Int,
    val to: Int,
    val total: Int,
)
