/*
 * Lifts the wallpapers screen's bottom container clear of the bottom system inset whenever insets
 * are dispatched, returning the insets unchanged.
 */
package app.zalvoro.insets

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActivityZalvoroWallpapersBinding
import app.ui.ContextUtilsKt.dpToPx
import art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views.ZalvoroWallpapersActivity

class BottomInsetsListener(
    private val binding: ActivityZalvoroWallpapersBinding,
    private val activity: ZalvoroWallpapersActivity
) : View.OnApplyWindowInsetsListener {
    // Keeps the bottom container 16dp above the bottom system window inset.
    override fun onApplyWindowInsets(v: View, insets: WindowInsets) = insets.also {
        // The cast requires bottomContainer's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        binding.bottomContainer.layoutParams.let { it as ConstraintLayout.LayoutParams }
            .apply {
                // Assigned rather than added, so repeated dispatches don't stack; a 48px inset
                // gives 16dp plus 48px.
                bottomMargin = dpToPx(activity, 16f) + insets.systemWindowInsetBottom
            }
    }
}
