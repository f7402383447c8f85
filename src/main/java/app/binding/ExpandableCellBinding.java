/*
 * Serves three roles. The constructor chosen decides the role, and the same Object fields hold
 * different runtime types in each. The eleven-view constructor and inflate bind the expandable
 * settings cell, checking each required child view. The (cache, network, pool size) constructor
 * builds a request queue: add numbers requests and queues them, and start creates threads that are
 * handed those queues. That constructor must precede add, start and notifyFinished, or their casts
 * fail. The AppComponent constructor wires a graph of cached providers, where each factory
 * receives fields assigned before it.
 */
package app.binding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.multiple_choices_picker.CustomMultipleChoicesPicker;

import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.of_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.r0_2;

import core.AppComponent;
import core.CachingProvider;
import core.CompositeFactory;
import core.ConstantFactories;
import core.ConstantFactory;
import core.DependencyFactory;
import core.FinishListener;
import core.FlagsFactory;
import core.InfoFactory;
import core.InstanceProvider;
import media.analytics.ProviderFactory;
import core.RequestCache;
import core.RuntimeFlags;
import core.RuntimeInfo;
import core.SettingsStore;
import core.TaskRunner;
import core.ValueProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

// Shared holder for the expandable settings cell, a request queue and a provider graph.
public final class ExpandableCellBinding {
    /**
     * Holds the inflated CardView, an AtomicInteger starting at 0 that add increments, or the
     * AppComponent whose providers feed the graph, depending on the constructor.
     */
    public final Object root;
    /**
     * Holds the arrow ImageView, the HashSet of requests passed to add, or this object itself in
     * the provider role.
     */
    public final Object arrowImageView;
    /**
     * Holds the overlay view, the second PriorityBlockingQueue handed to every thread start
     * creates, or an InstanceProvider over the constructor's string.
     */
    public final Object disabledOverlayView;
    /**
     * Holds the disclaimer TextView, the RequestCache given to every thread, or the InfoFactory
     * built from the context provider and runtime info and flags.
     */
    public final Object disclaimerTextView;
    /**
     * Not final because start replaces it. In the queue role it is null until the first start,
     * then holds the latest o0_2. In the provider role it holds the cached second ProviderFactory.
     */
    public Object disclaimerVisibleCellBottomBorder;
    /**
     * Holds a Space, an empty ArrayList in the queue role, or the FlagsFactory that feeds the
     * third ProviderFactory.
     */
    public final Object expandedCellBottomBorder;
    /**
     * Holds the icon ImageView, the PriorityBlockingQueue that add puts every request on, or an
     * InstanceProvider over the Context that six of the seven factories read.
     */
    public final Object iconImageView;
    /**
     * Holds a Space, the list of FinishListener objects that notifyFinished walks, or the cached
     * third ProviderFactory that the CompositeFactory builds on.
     */
    public final Object normalCellBottomBorder;
    /**
     * Holds the picker, the of_2 given to every thread, or the cached CompositeFactory at the end
     * of the graph.
     */
    public final Object pickerRecyclerView;
    /**
     * Holds the subtitle TextView, the p0_2 given to each q0_2, or the cached DependencyFactory
     * shared by the three ProviderFactory instances and the CompositeFactory.
     */
    public final Object subtitleTextView;
    /**
     * Holds the title TextView, a four-slot q0_2 array that start fills, or the cached first
     * ProviderFactory that the second one takes as input.
     */
    public final Object titleTextView;

    /**
     * Only stores the views. Nothing here checks for null; inflate does the lookups and checks.
     */
    public ExpandableCellBinding(CardView root, ImageView arrowImageView, View disabledOverlayView,
            TextView disclaimerTextView, Space disclaimerVisibleCellBottomBorder, Space expandedCellBottomBorder,
            ImageView iconImageView, Space normalCellBottomBorder, CustomMultipleChoicesPicker pickerRecyclerView,
            TextView subtitleTextView, TextView titleTextView) {
        this.root = root;
        this.arrowImageView = arrowImageView;
        this.disabledOverlayView = disabledOverlayView;
        this.disclaimerTextView = disclaimerTextView;
        this.disclaimerVisibleCellBottomBorder = disclaimerVisibleCellBottomBorder;
        this.expandedCellBottomBorder = expandedCellBottomBorder;
        this.iconImageView = iconImageView;
        this.normalCellBottomBorder = normalCellBottomBorder;
        this.pickerRecyclerView = pickerRecyclerView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the cell itself, which is later
     * cast to CardView, and adds it to parent only when asked. Parent must be non-null when
     * attachToParent is true, since addView is called on it.
     */
    public static ExpandableCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cell_settings_expandable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is set before each lookup, so when a lookup returns null the exception names that
        // view. For example, a missing iconImageView leaves id at R.id.iconImageView.
        int id = R.id.arrowImageView;
        ImageView arrowImageView = (ImageView) androidx.activity.i_2.c(view, R.id.arrowImageView);
        // Each lookup runs only after the previous one succeeded, so the first missing view in
        // this order ends the chain.
        if (arrowImageView != null) {
            id = R.id.disabledOverlayView;
            View disabledOverlayView = androidx.activity.i_2.c(view, R.id.disabledOverlayView);
            if (disabledOverlayView != null) {
                id = R.id.disclaimerTextView;
                TextView disclaimerTextView = (TextView) androidx.activity.i_2.c(view, R.id.disclaimerTextView);
                if (disclaimerTextView != null) {
                    id = R.id.disclaimerVisibleCellBottomBorder;
                    Space disclaimerVisibleCellBottomBorder = (Space) androidx.activity.i_2.c(view,
                            R.id.disclaimerVisibleCellBottomBorder);
                    if (disclaimerVisibleCellBottomBorder != null) {
                        id = R.id.expandedCellBottomBorder;
                        Space expandedCellBottomBorder = (Space) androidx.activity.i_2.c(view,
                                R.id.expandedCellBottomBorder);
                        if (expandedCellBottomBorder != null) {
                            id = R.id.iconImageView;
                            ImageView iconImageView = (ImageView) androidx.activity.i_2.c(view, R.id.iconImageView);
                            if (iconImageView != null) {
                                id = R.id.normalCellBottomBorder;
                                Space normalCellBottomBorder = (Space) androidx.activity.i_2.c(view,
                                        R.id.normalCellBottomBorder);
                                if (normalCellBottomBorder != null) {
                                    id = R.id.pickerRecyclerView;
                                    CustomMultipleChoicesPicker pickerRecyclerView = (CustomMultipleChoicesPicker) androidx.activity.i_2.c(view,
                                            R.id.pickerRecyclerView);
                                    if (pickerRecyclerView != null) {
                                        id = R.id.subtitleTextView;
                                        TextView subtitleTextView = (TextView) androidx.activity.i_2.c(view,
                                                R.id.subtitleTextView);
                                        if (subtitleTextView != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = (TextView) androidx.activity.i_2.c(view,
                                                    R.id.titleTextView);
                                            if (titleTextView != null) {
                                                // The layout's root view is cast to CardView, so a
                                                // root of another type fails here with
                                                // ClassCastException.
                                                return new ExpandableCellBinding((CardView) view, arrowImageView,
                                                        disabledOverlayView, disclaimerTextView,
                                                        disclaimerVisibleCellBottomBorder, expandedCellBottomBorder,
                                                        iconImageView, normalCellBottomBorder, pickerRecyclerView,
                                                        subtitleTextView, titleTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The resource name comes from the root view's
        // Resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Registers the request, numbers it and puts it on the first dispatch queue.
    public <T> r0_2<T> add(r0_2<T> request) {
        // Links the request back to this holder before it is put in the set or the queue. This
        // works only on an instance built by the queue constructor; other roles fail the casts
        // below.
        request.A = this;
        // HashSet is not thread-safe, so calls to add from several threads are serialized on the
        // set itself.
        synchronized ((Set) arrowImageView) {
            ((Set) arrowImageView).add(request);
        }
        // The counter starts at 0 and incrementAndGet is atomic, so numbers are unique and rise
        // from 1: the first request gets 1, the second gets 2.
        request.z = ((AtomicInteger) root).incrementAndGet();
        request.h("add-to-queue");
        // Every registered FinishListener is called once for each added request, before the
        // request reaches the queue.
        notifyFinished(request, 0);
        ((PriorityBlockingQueue) iconImageView).add(request);
        return request;
    }

    // Stops any running dispatchers, then starts one cache dispatcher and four network dispatchers.
    public void start() {
        // On the first call this is null, because the queue constructor leaves it unset. Later
        // calls set w on the previous o0_2 and interrupt it before a replacement is made.
        o0_2 dispatcher = (o0_2) this.disclaimerVisibleCellBottomBorder;
        if (dispatcher != null) {
            dispatcher.w = true;
            dispatcher.interrupt();
        }
        // The loop bound of 4 matches the length of the array made in the queue constructor. Slots
        // are null until start has filled them once.
        q0_2[] dispatchers = (q0_2[]) this.titleTextView;
        // i is declared here but used only by the second loop, which starts from 0.
        int i = 0;
        for (int index = 0; index < 4; index++) {
            q0_2 networkDispatcher = dispatchers[index];
            if (networkDispatcher != null) {
                networkDispatcher.w = true;
                networkDispatcher.interrupt();
            }
        }
        // The new o0_2 gets the queue that add fills, the second queue, the cache and the of_2.
        // Storing it in the field lets the next start reach it.
        Thread thread = new o0_2((PriorityBlockingQueue) iconImageView, (PriorityBlockingQueue) disabledOverlayView,
                (RequestCache) disclaimerTextView, (of_2) this.pickerRecyclerView);
        this.disclaimerVisibleCellBottomBorder = thread;
        thread.start();
        // Four q0_2 threads are made, each with the second queue, the p0_2, the cache and the
        // of_2. Each replaces the matching array slot before it starts.
        for (; i < 4; i++) {
            q0_2 networkDispatcher = new q0_2((PriorityBlockingQueue) disabledOverlayView, (p0_2) subtitleTextView,
                    (RequestCache) disclaimerTextView, (of_2) this.pickerRecyclerView);
            ((q0_2[]) this.titleTextView)[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Builds the queue role: counter at 0, an empty request set, two empty priority queues, two
     * empty lists and four empty thread slots. No thread runs until start. The of_2 is built
     * around a Handler for the main thread's Looper.
     */
    public ExpandableCellBinding(RequestCache cache, p0_2 network, int threadPoolSize) {
        of_2 delivery = new of_2(new Handler(Looper.getMainLooper()));
        root = new AtomicInteger();
        arrowImageView = new HashSet<>();
        iconImageView = new PriorityBlockingQueue<>();
        disabledOverlayView = new PriorityBlockingQueue<>();
        expandedCellBottomBorder = new ArrayList<>();
        normalCellBottomBorder = new ArrayList<>();
        this.disclaimerTextView = cache;
        this.subtitleTextView = network;
        titleTextView = new q0_2[4];
        this.pickerRecyclerView = delivery;
    }

    /**
     * Builds the provider role. context and value must be non-null, or requireNonNull throws
     * NullPointerException with "instance cannot be null". Fields are assigned in dependency order
     * because each factory receives earlier fields; assigning one later would pass null to a
     * factory constructor.
     */
    public ExpandableCellBinding(AppComponent component, Context context, String value) {
        arrowImageView = this;
        this.root = component;
        Objects.requireNonNull(context, "instance cannot be null");
        iconImageView = new InstanceProvider<>(context);
        Objects.requireNonNull(value, "instance cannot be null");
        this.disabledOverlayView = new InstanceProvider<>(value);
        ValueProvider<RuntimeInfo> runtimeInfo = component.runtimeInfoProvider;
        ValueProvider<RuntimeFlags> runtimeFlags = component.runtimeFlagsProvider;
        disclaimerTextView = new InfoFactory((ValueProvider) iconImageView, runtimeInfo, runtimeFlags);
        DependencyFactory dependencyFactory = new DependencyFactory(runtimeInfo, 0);
        Object unset = CachingProvider.UNSET;
        // Each factory is wrapped so its value is created only once.
        this.subtitleTextView = (Object) dependencyFactory instanceof CachingProvider ? dependencyFactory
                : new CachingProvider<>(dependencyFactory);
        ValueProvider<Executor> executor = component.executorProvider;
        ValueProvider<TaskRunner> taskRunner = component.taskRunnerProvider;
        ConstantFactory constantFactory = ConstantFactories.DEFAULT;
        // The first ProviderFactory takes the context, executor, task runner, InfoFactory, cached
        // DependencyFactory and default constants. Its cached form in titleTextView is an input of
        // the second factory.
        ProviderFactory firstFactory = new ProviderFactory((ValueProvider) iconImageView, executor, taskRunner,
                (ValueProvider) disclaimerTextView, (ValueProvider) this.subtitleTextView, constantFactory, 6);
        titleTextView = (Object) firstFactory instanceof CachingProvider ? firstFactory
                : new CachingProvider<>(firstFactory);
        ValueProvider<TaskRunner> secondTaskRunner = component.taskRunnerProvider;
        ValueProvider<SettingsStore> settings = component.settingsProvider;
        // The second factory chains on the first through titleTextView and also receives the
        // string provider and the settings store.
        ValueProvider secondFactory = new ProviderFactory(secondTaskRunner, (ValueProvider) iconImageView,
                (ValueProvider) this.disabledOverlayView, (ValueProvider) titleTextView,
                (ValueProvider) this.subtitleTextView, settings, 7);
        disclaimerVisibleCellBottomBorder = !(secondFactory instanceof CachingProvider)
                ? new CachingProvider<>(secondFactory) : secondFactory;
        ValueProvider<RuntimeInfo> secondRuntimeInfo = component.runtimeInfoProvider;
        ValueProvider<RuntimeFlags> secondRuntimeFlags = component.runtimeFlagsProvider;
        // FlagsFactory takes the same inputs as InfoFactory, the context and runtime info and
        // flags, and it feeds the third ProviderFactory.
        expandedCellBottomBorder = new FlagsFactory((ValueProvider) iconImageView, secondRuntimeInfo,
                secondRuntimeFlags);
        ValueProvider<Executor> secondExecutor = component.executorProvider;
        ValueProvider<TaskRunner> thirdTaskRunner = component.taskRunnerProvider;
        ProviderFactory thirdFactory = new ProviderFactory((ValueProvider) iconImageView, secondExecutor,
                thirdTaskRunner, (ValueProvider) expandedCellBottomBorder, (ValueProvider) this.subtitleTextView,
                constantFactory, 8);
        // The CompositeFactory below reads normalCellBottomBorder, so this assignment must come
        // before it.
        normalCellBottomBorder = (Object) thirdFactory instanceof CachingProvider ? thirdFactory
                : new CachingProvider<>(thirdFactory);
        ValueProvider<TaskRunner> fourthTaskRunner = component.taskRunnerProvider;
        ValueProvider compositeFactory = new CompositeFactory(fourthTaskRunner, (ValueProvider) iconImageView,
                (ValueProvider) this.disabledOverlayView, (ValueProvider) normalCellBottomBorder,
                (ValueProvider) this.subtitleTextView, 13);
        // This is the last node of the graph. It takes the task runner, context, string, cached
        // third factory and cached DependencyFactory.
        pickerRecyclerView = !(compositeFactory instanceof CachingProvider)
                ? new CachingProvider<>(compositeFactory) : compositeFactory;
    }

    /**
     * Calls onFinished on each listener while holding the list's lock, so other code locking the
     * same list waits until the pass ends. An empty list does nothing, and a listener that changes
     * the ArrayList during the loop triggers ConcurrentModificationException. Requires the queue
     * role.
     */
    public void notifyFinished(r0_2<?> request, int notifyType) {
        synchronized ((List) normalCellBottomBorder) {
            for (FinishListener listener : (List<FinishListener>) normalCellBottomBorder) {
                listener.onFinished();
            }
            return;
        }
    }
}
