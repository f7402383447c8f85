package extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewPropertyAnimator
import app.ui.SnackbarUtilsKt
import app.ui.ViewKt
import io.reactivex.Observable

/** The view's clicks, delivered on the main thread. */
fun View.toClicksObs(): Observable<Unit> = ViewKt.clicks(this)

/** Fades the view in (visible) or out to GONE over the given time. */
fun View.toggleOverlay(visible: Boolean, duration: Long) {
    ViewKt.animateAlpha(this, visible, duration, null, 4)
}

/** Runs onStart when the animation starts and onEnd when it ends. */
fun ViewPropertyAnimator.doOnAnimation(onStart: () -> Any? = {}, onEnd: () -> Any? = {}): ViewPropertyAnimator =
    setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    })

/** Runs the action once the window has been laid out (posted to its decor view). */
fun Activity.onLayoutReady(action: () -> Any?) {
    window.decorView.post { action() }
}

/** Shows the message in a snackbar without an action. */
fun Activity.showInfoSnackbar(message: Int) {
    SnackbarUtilsKt.showSnackbar(this, message, null, 0, null, null, 30)
}

/** A name that is safe as a file's display name: characters other than letters, digits, '.', '_' and '-' become '_'. */
fun String.toDisplayName(): String = replace(Regex("[^A-Za-z0-9._-]"), "_")
