/*
 * An abstract entry point that exposes the work runtime's collaborators (configuration,
 * processors, event log, schedulers, request queue and executors) and accepts work requests.
 * Single requests go through enqueue, which delegates to enqueueAll. The kind field decides
 * whether toString shows the subclass's describe() text or the default object string.
 */
package app.work;

import com.google.android.gms.internal.ads.rh_2;

import env.Environment;

import media.analytics.ConfigHolder;
import media.analytics.EventLog;
import media.analytics.Processors;
import media.analytics.RequestQueue;
import media.analytics.Schedulers;
import media.analytics.TaskExecutors;

import java.util.Collections;
import java.util.List;

public abstract class WorkContinuation {

    // Selects the behaviour of toString(); kind 2 uses describe()
    public int kind;

    /**
     * The environment argument is ignored; this constructor always sets kind to 2, so toString
     * uses describe().
     */
    public WorkContinuation(@SuppressWarnings("unused") Environment env) {
        this.kind = 2;
    }

    public WorkContinuation(int kind) {
        this.kind = kind;
    }

    public abstract String describe();

    public abstract ConfigHolder getConfigHolder();

    public abstract Processors getProcessors();

    public abstract EventLog getEventLog();

    public abstract rh_2 getForegroundNotifier();

    public abstract Schedulers getSchedulers();

    public abstract RequestQueue getRequestQueue();

    public abstract TaskExecutors getTaskExecutors();

    public abstract Result enqueueAll(List<? extends WorkRequest> list);

    public Result enqueue(WorkRequest workRequest) {
        // Collections.singletonList is immutable, so enqueueAll must not try to modify the list it
        // receives.
        return enqueueAll(Collections.singletonList(workRequest));
    }

    @Override
    public String toString() {
        // Any kind other than 2 falls back to Object.toString, which gives the class name and hash
        // code.
        switch (kind) {
            case 2:
                return this.describe();
            default:
                return super.toString();
        }
    }
}
