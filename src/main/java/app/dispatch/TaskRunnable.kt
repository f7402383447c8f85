/*
 * Packs one of six unrelated jobs into a Runnable: a kind code plus four untyped slots, set by
 * whichever secondary constructor built it. run() switches on that code and casts each slot back
 * to the type that constructor took. The jobs are: a bounds and image transition on the grid's
 * transition image, one auto-scroll step of a pager, pushing a new photo list into the details
 * adapter, an event prediction over JSON features, handing an event to a looked-up backend, and a
 * final write call.
 */
package app.dispatch

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.FeedPhoto
import app.ui.PagerScrollListener
import app.ui.ViewKt
import art.splashy.splashy.data.models.helper.SourceType
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutionException
import org.json.JSONObject

/**
 * Only the secondary constructors reach this, and each pairs its kind with matching slot types, so
 * the casts in run() hold. The codes are not in declaration order: the JSON constructor uses 3 and
 * the four-argument client constructor uses 4.
 */
class TaskRunnable private constructor(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {
    constructor(activity: BaseGridActivity, imageView: ImageView, feedPhoto: FeedPhoto, sourceType: SourceType) :
        this(0, activity, imageView, feedPhoto, sourceType)

    constructor(
        pager: ViewPager2,
        callback: PagerScrollListener,
        touchFlag: jo.p_2,
        adapter: RecyclerView.Adapter<*>,
    ) : this(1, pager, callback, touchFlag, adapter)

    constructor(
        activity: PhotoDetailsActivity,
        photos: List<Any?>,
        observer: androidx.recyclerview.widget.DiffUtil.DiffResult?,
        setFirstItemVisible: jo.p_2,
    ) : this(2, activity, photos, observer, setFirstItemVisible)

    constructor(client: oe.a_2, ctx: je.q_2, cb: j2.c_2, evt: je.l_2) :
        this(4, client, ctx, cb, evt)

    constructor(json: JSONObject, actionName: String, tracker: pd.g_2, flowID: String) :
        this(3, json, actionName, tracker, flowID)

    constructor(
        writer: zj.m_2,
        doc: xg.j_2,
        context: Context,
        onCompleteListener: com.google.firebase.firestore.d_2,
    ) : this(5, writer, doc, context, onCompleteListener)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as BaseGridActivity
                val imageView = first as ImageView
                val feedPhoto = second as FeedPhoto
                val sourceType = third as SourceType
                // The transition lasts 150 ms and is limited to the binding's transition image
                // view. Its listener is built from the photo and the source type.
                val transitionSet = androidx.transition.TransitionSet()
                transitionSet.setInterpolator(DecelerateInterpolator())
                transitionSet.setDuration(150L)
                transitionSet.addTarget(activity.getBinding().transitionImageView)
                transitionSet.addTransition(androidx.transition.ChangeBounds())
                transitionSet.addTransition(androidx.transition.ChangeImageTransform())
                transitionSet.addTarget(activity.getBinding().transitionImageView)
                transitionSet.addListener(PhotoDetailsTransition(activity, feedPhoto, sourceType))
                // This must run before the layout change below, so that the change is captured and
                // animated rather than applied at once.
                androidx.transition.TransitionManager.beginDelayedTransition(activity.getBinding().root, transitionSet)
                // -1 for both sizes is MATCH_PARENT, so the image fills its FrameLayout parent.
                imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
            }
            1 -> {
                val pager = target as ViewPager2
                val callback = first as PagerScrollListener
                val touchFlag = second as jo.p_2
                val adapter = third as RecyclerView.Adapter<*>
                // The callback is removed before the programmatic page change, so that change is
                // not reported to it.
                pager.unregisterOnPageChangeCallback(callback)
                if (!touchFlag.t) {
                    // Advance one page, wrapping around to the first after the last
                    val nextPosition =
                        if (pager.currentItem != adapter.itemCount - 1) pager.currentItem + 1 else 0
                    pager.setCurrentItem(nextPosition, true)
                    if (!touchFlag.t) {
                        // The next step is scheduled only while touchFlag.t is still false after
                        // the move.
                        ViewKt.startAutoScroll(pager, adapter, 0L, 2)
                    }
                }
            }
            2 -> {
                val activity = target as PhotoDetailsActivity
                @Suppress("UNCHECKED_CAST")
                val photos = first as List<FeedPhoto>
                val observer = second as androidx.recyclerview.widget.DiffUtil.DiffResult?
                val setFirstItemVisible = third as jo.p_2
                val adapter = activity.photoDetailsAdapter
                // A copy of the list is stored before the diff is dispatched, so the adapter
                // already holds the new data when it is notified. If the diff result is null, this
                // branch sends no notification.
                adapter.cells = ArrayList(photos)
                observer?.dispatchUpdatesTo(adapter)
                if (setFirstItemVisible.t) {
                    // This jumps to the first page without animation.
                    activity.binding.viewPager.setCurrentItem(0, false)
                }
            }
            3 -> {
                val json = target as JSONObject
                val actionName = first as String
                val tracker = second as pd.g_2
                val eventFlowId = third as String
                try {
                    // The whole prediction runs inside this try, so any failure drops it without a
                    // result.
                    val context = cd.s_2.a()
                    // Falls back to the application label when no name is set
                    val appName: String = try {
                        rd.y_2.e()
                        val configuredName: String? = cd.s_2.e
                        if (configuredName != null) {
                            configuredName
                        } else {
                            val applicationInfo = context.applicationInfo
                            val labelRes = applicationInfo.labelRes
                            if (labelRes == 0) {
                                applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                context.getString(labelRes)
                            }
                        }
                    } catch (e: Exception) {
                        ""
                    }
                    // The lowercased name, using the default locale, is passed to both feature
                    // builders.
                    val appNameLower = appName.lowercase(Locale.getDefault())
                    val features = pd.a_2.a(json, appNameLower)
                    val textFeature = pd.a_2.c(actionName, tracker.w, appNameLower)
                    // If no features are built, the model is not called. If there are no
                    // predictions, nothing is recorded.
                    if (features != null) {
                        val predictions = md.f_2.d(
                            md.f_2.a_2.MTML_APP_EVENT_PREDICTION,
                            arrayOf(features),
                            arrayOf(textFeature),
                        )
                        if (predictions != null) {
                            val predictedEvent = predictions[0]
                            // The first prediction is always recorded against the flow id. Only
                            // labels other than "other" are forwarded, with the action name and
                            // the features.
                            pd.b_2.a(eventFlowId, predictedEvent)
                            if (predictedEvent != "other") {
                                pd.g_2.x.b(predictedEvent, actionName, features)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Prediction failures are ignored
                }
            }
            4 -> {
                val client = target as oe.a_2
                val ctx = first as je.q_2
                val cb = second as j2.c_2
                val evt = third as je.l_2
                try {
                    // The backend is looked up by the name from ctx.b(). A missing backend is
                    // logged and reported to the callback as an IllegalArgumentException.
                    val backend = client.c.a(ctx.b())
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", ctx.b())
                        oe.a_2.f.warning(message)
                        cb.f(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = backend.b(evt)
                        // The decorated event is wrapped with the client and context and handed to
                        // client.e. The callback then gets null, meaning no error.
                        client.e.h(s4.b_2(client, ctx, decoratedEvent))
                        cb.f(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, decoration or hand-off reaches the callback
                    // instead of escaping run().
                    oe.a_2.f.warning("Error scheduling event " + e.message)
                    cb.f(e)
                }
            }
            else -> {
                // The else branch covers kind 5, and any other code would also land here.
                val writer = target as zj.m_2
                val doc = first as xg.j_2
                val context = second as Context
                val onCompleteListener = third as com.google.firebase.firestore.d_2
                try {
                    writer.a(context, xg.l_2.a(doc.a) as yj.g_2, onCompleteListener)
                } catch (e: InterruptedException) {
                    // Interrupted and execution failures are rethrown wrapped in RuntimeException,
                    // so they escape run() to the executing thread. Other exceptions pass through
                    // unchanged.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
