/*
 * Handles a tap on a grid thumbnail and prepares the transition into photo details. It notifies
 * the fragment, freezes grid scrolling and subscribes the view model to transition end and photo
 * position events. It then starts loading the photo, records the thumbnail's size and position on
 * the hosting BaseGridActivity, shows the overlay image and marks the activity not ready.
 * GridFragmentCallback undoes these steps when the transition ends, and BaseGridFragment.onResume
 * disposes the subscriptions.
 */
package app.dispatch;

import android.view.View;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.SourceType;

import app.model.FeedPhoto;
import app.base.BaseViewModel;
import app.base.ViewModelCallbacks;
import app.ui.ContextUtilsKt;
import app.wallpaper3.PhotoPositionEvent;
import app.wallpaper3.TransitionEndEvent;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.KotlinIntrinsics;

/**
 * Kotlin function of two arguments, the tapped model and its view, installed as the adapter's item
 * click listener.
 */
public final class ThumbnailBinder extends Lambda implements Function2 {

    @Override
    public Object invoke(Object o, Object o2) {
        FeedPhoto model = (FeedPhoto) o;
        View thumbView = (View) o2;
        KotlinIntrinsics.checkNotNullParameter(model, "model");
        KotlinIntrinsics.checkNotNullParameter(thumbView, "view");
        this.fragment.onModelReady(model);
        // Scrolling stays off until UserScrolledToPosition or onResume turns it back on.
        this.fragment.getGridLayoutManager().scrollEnabled = false;
        BaseGridFragment gridFragment = this.fragment;
        BaseViewModel viewModel = gridFragment.getViewModel();
        Observable refreshEvents = viewModel.getFirebaseProvider().observeSubject(TransitionEndEvent.class);
        Scheduler computation = Schedulers.computation();
        KotlinIntrinsics.checkNotNullExpressionValue(computation, "computation()");
        // Both subjects are subscribed on the computation scheduler and delivered on the main
        // thread. Transition end events use callback kinds 9 and 10, and position events use kinds
        // 7 and 8.
        Observable scheduledRefreshEvents = refreshEvents.subscribeOn(computation).observeOn(AndroidSchedulers.mainThread());
        ViewModelCallbacks onRefresh = new ViewModelCallbacks(viewModel, 9);
        ViewModelCallbacks onRefreshError = new ViewModelCallbacks(viewModel, 10);
        Action onComplete = Functions.EMPTY_ACTION;
        // The handles are stored on the view model so that onResume can dispose them. A later tap
        // disposes and replaces them.
        if (viewModel.pendingRefresh != null) viewModel.pendingRefresh.dispose();
        if (viewModel.pendingLoad != null) viewModel.pendingLoad.dispose();
        viewModel.pendingRefresh = scheduledRefreshEvents.subscribe(onRefresh, onRefreshError, onComplete);
        Observable loadEvents = viewModel.getFirebaseProvider().observeSubject(PhotoPositionEvent.class);
        KotlinIntrinsics.checkNotNullExpressionValue(computation, "computation()");
        viewModel.pendingLoad = loadEvents.subscribeOn(computation).observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelCallbacks(viewModel, 7), new ViewModelCallbacks(viewModel, 8), onComplete);
        String source = model.photoUrl;
        // The same photo URL is loaded twice, once for the fragment and once for the activity's
        // overlay image, each through runIfAlive with its own context.
        ContextUtilsKt.runIfAlive(gridFragment.requireContext(), new GlideFragmentImageLoader(gridFragment, source));
        BaseGridActivity activity = (BaseGridActivity) gridFragment.requireActivity();
        SourceType sourceType = ((BaseGridFragment.GridArgs) gridFragment.args.getValue()).getSourceType();
        KotlinIntrinsics.checkNotNullParameter(thumbView, "thumbView");
        KotlinIntrinsics.checkNotNullParameter(model, "model");
        KotlinIntrinsics.checkNotNullParameter(sourceType, "sourceType");
        // Geometry is stored on the activity so the TransitionAnimationEnded branch can restore
        // it. Float positions are truncated, and the toolbar height is added to the top. For
        // example, a thumbnail at y 300.6 under a 56-pixel toolbar gives topMargin 356.
        activity.width = thumbView.getWidth();
        activity.height = thumbView.getHeight();
        activity.leftMargin = (int) thumbView.getX();
        int top = (int) thumbView.getY();
        activity.topMargin = activity.findViewById(R.id.toolbar).getHeight() + top;
        activity.getBinding().transitionImageView.setVisibility(View.VISIBLE);
        String transitionSource = model.photoUrl;
        PlaceTransitionImage placeTransitionImage = new PlaceTransitionImage(activity, model, sourceType);
        ContextUtilsKt.runIfAlive(activity, new HostImageLoader(activity, transitionSource, placeTransitionImage));
        FirstViewPostCallback postCallback = new FirstViewPostCallback();
        androidx.core.app.a_2.b_2.d(activity, new androidx.core.app.a_2.e_2(postCallback));
        // Stays false until the TransitionAnimationEnded branch of GridFragmentCallback sets it to
        // true.
        activity.ready = false;
        return Unit.INSTANCE;
    }

    public final BaseGridFragment fragment;

    public ThumbnailBinder(BaseGridFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
