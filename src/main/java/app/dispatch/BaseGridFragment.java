/*
 * Hosts a photo grid backed by a view model. onAttach injects dependencies, and onCreateView binds
 * the layout. onViewCreated shows the loader, builds the adapter and layout manager, installs the
 * thumbnail click handler and starts observing UI state. GridFragmentCallback turns view model
 * events into adapter updates and turns scroll positions into next-page requests, with the loading
 * flag as a guard. ThumbnailBinder and the view model share the pendingLoad, pendingRefresh and
 * pendingDetails subscriptions, and onResume and onPause dispose them. Subclasses supply the view
 * model and react to reload requests and tapped models.
 */
package app.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.NoScrollGridLayoutManager;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.SourceType;

import app.args.ScreenArgs;
import app.binding.MainScreenBinding;
import app.base.BaseViewModel;
import app.base.BaseViewModelFactory;
import app.base.ViewModelCallbacks;
import app.delegates.ParcelableArgument;
import app.model.FeedPhoto;
import app.photo.feed.PhotoCardAdapter;
import app.support2.ResultCallback;
import app.wallpaper3.PhotoPositionEvent;
import app.wallpaper3.TransitionEndEvent;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Base for grid screens. Binding, adapter and layout manager start unset, and their getters throw
 * until onCreateView and setupGrid have assigned them.
 */
public abstract class BaseGridFragment<FACTORY extends BaseViewModelFactory, VIEWMODEL extends BaseViewModel> extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {
    /**
     * Filled by the static block. That block runs when the class is initialized, so it finishes
     * before the args initializer of any instance reads propertyRefs[0].
     */
    public static final KProperty[] propertyRefs;
    public MainScreenBinding binding;
    public PhotoCardAdapter adapter;
    public NoScrollGridLayoutManager gridLayoutManager;
    /**
     * Adapter position of the photo shown in details. The scroll and transition branches of
     * GridFragmentCallback write it, and PhotoSharedElementCallback reads it to find the shared
     * view.
     */
    public int selectedPosition;
    /**
     * True while a next-page request is in flight. GridFragmentCallback.accept sets it, and
     * PhotosUpdated or Error events clear it, so scrolling cannot fire a second request meanwhile.
     */
    public boolean loading;
    /**
     * Optional. When a subclass sets it, PhotosUpdated shows it for an empty list and hides it
     * otherwise.
     */
    public View emptyView;
    /**
     * Read lazily through the delegate. ThumbnailBinder casts its value to GridArgs to get the
     * source type.
     */
    public final Lazy args = new ParcelableArgument<>("BaseGridFragment::args", null).provideDelegate(this, BaseGridFragment.propertyRefs[0]);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl argsProperty = new PropertyReference1Impl(BaseGridFragment.class, "args",
                "getArgs()Lart/splashy/splashy/commons/custom/base_grid_fragment/views/BaseGridFragment$BaseGridArgs;",
                0);
        Reflection.property1(argsProperty);
        properties[0] = argsProperty;
        propertyRefs = properties;
    }

    /**
     * Called by ThumbnailBinder with the tapped photo, before scrolling is frozen and the
     * transition geometry is recorded.
     */
    public abstract void onModelReady(FeedPhoto model);

    public abstract VIEWMODEL getViewModel();

    /**
     * Called first in every onResume, before stable ids and scrolling are switched back on.
     */
    public abstract void onReloadRequested();

    public interface GridArgs extends ScreenArgs {

        SourceType getSourceType();

        int getSpanCount();
    }

    public final PhotoCardAdapter getAdapter() {
        PhotoCardAdapter adapter = this.adapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    public final MainScreenBinding getBinding() {
        MainScreenBinding binding = this.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final NoScrollGridLayoutManager getGridLayoutManager() {
        NoScrollGridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
            throw null;
        }
        return gridLayoutManager;
    }

    /**
     * Needs the binding from onCreateView. The adapter starts with an empty cell list, and cells
     * arrive later through PhotosUpdated events.
     */
    public void setupGrid() {
        ((SwipeRefreshLayout) this.getBinding().pullToRefresher).setOnRefreshListener(this);
        PhotoCardAdapter photoAdapter = new PhotoCardAdapter(new ArrayList<>());
        KotlinIntrinsics.checkNotNullParameter(photoAdapter, "<set-?>");
        this.adapter = photoAdapter;
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this.requireContext(), 2);
        KotlinIntrinsics.checkNotNullParameter(manager, "<set-?>");
        this.gridLayoutManager = manager;
        RecyclerView listView = (RecyclerView) this.getBinding().mainRecyclerView;
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(this.getGridLayoutManager());
        listView.setAdapter(this.getAdapter());
        KotlinIntrinsics.checkParameterIsNotNull(listView, "$this$scrollEvents");
        // Each scroll event becomes the first visible position, and repeated values are dropped.
        // The rest go to the paging check in GridFragmentCallback.accept. Stream errors are only
        // logged.
        RxRecyclerView.scrollEvents(listView).map(new GridFragmentCallback(this, 1)).distinctUntilChanged().subscribe(new GridFragmentCallback(this, 2), GridFunctionDispatcher.ERROR_LOGGER, Functions.EMPTY_ACTION);
    }

    /**
     * Must follow setupGrid, because it attaches the click handler to the adapter that setupGrid
     * created.
     */
    public void setupTransitionHandler() {
        PhotoCardAdapter photoAdapter = this.getAdapter();
        ThumbnailBinder thumbnailBinder = new ThumbnailBinder(this);
        KotlinIntrinsics.checkNotNullParameter(thumbnailBinder, "<set-?>");
        photoAdapter.itemClickListener = thumbnailBinder;
    }

    public final void showLoader() {
        View loaderRoot = (ConstraintLayout) ((d_2) this.getBinding().stickeredImageView).u;
        KotlinIntrinsics.checkNotNullExpressionValue(loaderRoot, "binding.loaderView.root");
        loaderRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Empties the grid at once instead of waiting for new data. The next PhotosUpdated event
        // or onResume turns stableIds back on. The swipe spinner keeps showing until PhotosUpdated
        // stops it.
        this.getAdapter().stableIds = false;
        PhotoCardAdapter photoAdapter = this.getAdapter();
        photoAdapter.cells = new ArrayList<>();
        photoAdapter.notifyDataSetChanged();
        this.getViewModel().getRxBus().invalidate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // Order matters: setupGrid creates the adapter and layout manager that
        // setupTransitionHandler and every observer branch read through throwing getters. The
        // observer is registered last and is tied to the view lifecycle, so it stops with the
        // view.
        this.showLoader();
        this.setupGrid();
        this.setupTransitionHandler();
        this.getViewModel().getUiState().observe(this.getViewLifecycleOwner(), new GridFragmentCallback(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        View itemView = inflater.inflate(R.layout.fragment_base_grid, container, false);
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names that view. For example, if the loader view is missing, id is R.id.loaderView and
        // the message ends with its resource name.
        int id = R.id.containerView;
        FrameLayout containerView = (FrameLayout) androidx.activity.i_2.c(itemView, R.id.containerView);
        if (containerView != null) {
            id = R.id.fakeTransitionView;
            View fakeTransitionView = androidx.activity.i_2.c(itemView, R.id.fakeTransitionView);
            if (fakeTransitionView != null) {
                id = R.id.gridRecyclerView;
                RecyclerView gridRecyclerView = (RecyclerView) androidx.activity.i_2.c(itemView, R.id.gridRecyclerView);
                if (gridRecyclerView != null) {
                    id = R.id.loaderView;
                    View loaderView = androidx.activity.i_2.c(itemView, R.id.loaderView);
                    if (loaderView != null) {
                        d_2 loaderViewContainer = new d_2((ConstraintLayout) loaderView);
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.activity.i_2.c(itemView, R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            id = R.id.toolbar;
                            SplashyToolbar splashyToolbar = (SplashyToolbar) androidx.activity.i_2.c(itemView, R.id.toolbar);
                            if (splashyToolbar != null) {
                                // The root ConstraintLayout fills two constructor slots, and the
                                // loader view goes in wrapped rather than raw.
                                MainScreenBinding binding = new MainScreenBinding(root, containerView, fakeTransitionView, gridRecyclerView, loaderViewContainer, root, swipeRefreshLayout, splashyToolbar);
                                KotlinIntrinsics.checkNotNullParameter(binding, "<set-?>");
                                this.binding = binding;
                                return this.getBinding().getRoot();
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child is missing, so a partly bound layout is never
        // returned.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Injection runs before super.onAttach, so injected members are set before the base class code runs.
     */
    @Override
    public void onAttach(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.onReloadRequested();
        // Restores what ThumbnailBinder switched off on a tap: stable ids and grid scrolling.
        this.getAdapter().stableIds = true;
        this.getGridLayoutManager().scrollEnabled = true;
        VIEWMODEL viewModel = this.getViewModel();
        // The load and refresh subscriptions that ThumbnailBinder opened are disposed once the
        // grid is shown again. Both event subjects are then reset before the details stream is
        // resubscribed.
        Disposable pendingLoad = viewModel.pendingLoad;
        if (pendingLoad != null) {
            pendingLoad.dispose();
        }

        Disposable pendingRefresh = viewModel.pendingRefresh;
        if (pendingRefresh != null) {
            pendingRefresh.dispose();
        }

        viewModel.getFirebaseProvider().resetSubject(TransitionEndEvent.class);
        viewModel.getFirebaseProvider().resetSubject(PhotoPositionEvent.class);
        Observable stream = androidx.activity.i_2.g(viewModel.getFirebaseProvider()).map(ResultCallback.FIVE);
        Scheduler io = Schedulers.io();
        KotlinIntrinsics.checkNotNullExpressionValue(io, "io()");
        // The details stream runs on io and delivers on the main thread. The handle is kept so
        // that onPause can dispose it.
        viewModel.pendingDetails = stream.subscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelCallbacks(viewModel, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    /**
     * Disposes only pendingDetails. pendingLoad and pendingRefresh are released in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Disposable pendingDetails = this.getViewModel().pendingDetails;
        if (pendingDetails != null) {
            pendingDetails.dispose();
        }
    }
}
