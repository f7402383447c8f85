package app.dispatch;

import android.view.View;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.SourceType;

import app.bus.LoadEvent;
import app.bus.RefreshEvent;
import app.model.FeedPhoto;
import app.ui.ImageLoading;
import app.viewmodel.GridViewModel;
import app.viewmodel.ViewModelCallback;
import io.BinaryFunction;
import reactive.android.MainThreadScheduler;
import reactive.core.EventStream;
import reactive.core.TaskScheduler;
import reactive.functions.ActionCallback;
import reactive.internal.FunctionDefaults;
import reactive.schedulers.SchedulerPool;
import runtime.KotlinIntrinsics;
import runtime.core.UnitValue;
import runtime.jvm.LambdaBase;

/**
 * Click handler installed by setupTransitionHandler. It receives the tapped model and its view,
 * and returns Unit.
 */
public final class ThumbnailBinder extends LambdaBase implements BinaryFunction {

    @Override
    public Object invoke(Object o, Object o2) {
        FeedPhoto model = (FeedPhoto) o;
        View thumbView = (View) o2;
        KotlinIntrinsics.checkNotNullParameter(model, "model");
        KotlinIntrinsics.checkNotNullParameter(thumbView, "view");
        this.fragment.onModelReady(model);
        // Scrolling stays off until UserScrolledToPosition or U turns it back on.
        this.fragment.getGridLayoutManager().scrollEnabled = false;
        BaseGridFragment gridFragment = this.fragment;
        GridViewModel viewModel = gridFragment.getViewModel();
        EventStream refreshEvents = viewModel.getFirebaseProvider().listen(RefreshEvent.class);
        TaskScheduler computation = SchedulerPool.computation;
        KotlinIntrinsics.checkNotNullExpressionValue(computation, "computation()");
        EventStream scheduledRefreshEvents = refreshEvents.subscribeOn(computation).observeOn(MainThreadScheduler.get());
        ViewModelCallback onRefresh = new ViewModelCallback(viewModel, 9);
        ViewModelCallback onRefreshError = new ViewModelCallback(viewModel, 10);
        ActionCallback onComplete = FunctionDefaults.emptyAction;
        // The handles are stored on the view model so that U can dispose them. A later tap
        // replaces them.
        viewModel.pendingRefresh = scheduledRefreshEvents.subscribe(onRefresh, onRefreshError, onComplete);
        EventStream loadEvents = viewModel.getFirebaseProvider().listen(LoadEvent.class);
        KotlinIntrinsics.checkNotNullExpressionValue(computation, "computation()");
        viewModel.pendingLoad = loadEvents.subscribeOn(computation).observeOn(MainThreadScheduler.get()).subscribe(new ViewModelCallback(viewModel, 7), new ViewModelCallback(viewModel, 8), onComplete);
        String source = model.source;
        ImageLoading.load(gridFragment.f0(), new PhotoPositionEvent(gridFragment, source));
        BaseGridActivity activity = (BaseGridActivity) gridFragment.d0();
        SourceType sourceType = ((BaseGridFragment.GridArgs) gridFragment.args.getValue()).getSourceType();
        KotlinIntrinsics.checkNotNullParameter(thumbView, "thumbView");
        KotlinIntrinsics.checkNotNullParameter(model, "model");
        KotlinIntrinsics.checkNotNullParameter(sourceType, "sourceType");
        // The thumbnail bounds are stored on the activity and reused by TransitionAnimationEnded
        // to reset the overlay image.
        activity.width = thumbView.getWidth();
        activity.height = thumbView.getHeight();
        activity.leftMargin = (int) thumbView.getX();
        int top = (int) thumbView.getY();
        // getY is relative to the parent, so the toolbar height is added. Example: y 300 with a 56
        // px toolbar gives topMargin 356.
        activity.topMargin = activity.findViewById(R.id.toolbar).getHeight() + top;
        activity.getBinding().transitionImage.setVisibility(0);
        String transitionSource = model.source;
        PlaceTransitionImage placeTransitionImage = new PlaceTransitionImage(activity, model, sourceType);
        ImageLoading.load(activity, new HostImageLoader(activity, transitionSource, placeTransitionImage));
        FirstViewPostCallback postCallback = new FirstViewPostCallback();
        androidx.core.app.a_2.b_2.d(activity, new androidx.core.app.a_2.e_2(postCallback));
        // Stays false until TransitionAnimationEnded sets it back to true.
        activity.ready = false;
        return UnitValue.INSTANCE;
    }

    public final BaseGridFragment fragment;

    public ThumbnailBinder(BaseGridFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
