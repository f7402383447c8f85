/*
 * Shrinks and shifts pager pages so neighbouring pages show as smaller previews beside the current
 * one. Each call scales the page by its distance from the centre, then translates it along the
 * pager's axis using margins chosen by lockedSources.
 */
package app.pager.transform

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import art.splashy.splashy.R
import kotlin.math.abs
import kotlin.math.max

class PreviewPageTransformer(
    private val context: Context,
    private val lockedSources: Boolean,
) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val scaleFactor = 0.2f
        // Scale drops by 0.2 per page of distance and is clamped at 0.8: position 0 gives 1, 0.5
        // gives 0.9, and 2 gives 0.8.
        view.scaleX = max(1f - scaleFactor, 1 - abs(position) * scaleFactor)
        view.scaleY = max(1f - scaleFactor, 1 - abs(position) * scaleFactor)
        val pageMargin = context.resources.getDimensionPixelOffset(
            if (!lockedSources) R.dimen.photoFeedPageMargin else R.dimen.lockedSourcesPreviewPageMargin)
        val peekOffset = context.resources.getDimensionPixelOffset(
            if (!lockedSources) R.dimen.photoFeedPeekOffset else R.dimen.lockedSourcesPreviewPeekOffset)
        // This assumes the page sits in ViewPager2's inner RecyclerView, whose parent is the
        // pager.
        val viewPager = view.parent.parent as ViewPager2
        // Pulls neighbouring pages towards the centre so they peek in from the sides
        val offset = position * -(view.scaleX * pageMargin + pageMargin + peekOffset)
        // For example, with scaleX 0.8, a margin of 10 px and a peek of 20 px, a page at position
        // 1 gets an offset of -(8+10+20) = -38 px.
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Right-to-left layout reverses the page order, so the shift is mirrored.
            view.translationX = if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset
        } else {
            view.translationY = offset
        }
    }
}
