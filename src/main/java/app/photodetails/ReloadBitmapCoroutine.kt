package app.photodetails

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity
import favorites.FavoritePhotoTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Shows the current photo unblurred on the cover image: the full-size bitmap is loaded off the main thread
 * (FavoritePhotoTask kind 6, as loadCurrentBitmap does) and set once it is there. A failed load is logged.
 */
class ReloadBitmapCoroutine(
    private val activity: PhotoDetailsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bitmap = withContext(Dispatchers.IO) { FavoritePhotoTask(activity).call() }
            activity.binding.photoImageView.setImageBitmap(bitmap as android.graphics.Bitmap?)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            rr.a_2.c(e)
        }
    }
}
