package app.constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.WorkSpec;
import app.trackers.ConstraintTracker;
import app.work.Logger2;
import app.workconstraints.ConstraintCallback;
import app.workconstraints.WorkConstraintsCallback;
import app.workconstraints.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks one constraint for a set of {@link WorkSpec} objects and reports its state to a listener.
 */
public abstract class ConstraintController<T> implements ConstraintCallback<T> {

    public interface ConstraintListener {

    }

    public ConstraintTracker<T> tracker;

    public final List<String> workSpecIds = new ArrayList<>();

    public ConstraintListener listener;

    public T currentState;

    public ConstraintController(@NonNull ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Replaces the tracked ids with those this controller applies to. The tracker is subscribed
     * while at least one id remains and unsubscribed when none remain.
     */
    public void replaceWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        // Gather all the work spec ids for the controller.
        workSpecIds.clear();
        for (WorkSpec p : workSpecs) {
            if (appliesTo(p)) {
                workSpecIds.add(p.id);
            }
        }

        // Do we have any work specs for this controller?
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                // The callback only fires when this controller is newly added. A repeat call
                // leaves the tracker and its state untouched.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts the tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        // Only the first listener reads the initial state and starts tracking, so
                        // tracking begins once no matter how many controllers share the tracker.
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger2.getInstance().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(),
                                        constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    onConstraintChanged(constraintTracker.currentState);
                }
            }
        }

        // Also make sure we keep the listener up to date.
        notifyListener(listener, currentState);
    }

    /**
     * The listener must be a WorkConstraintsTracker because of the casts below. A null listener or
     * an empty id list sends nothing.
     */
    public final void notifyListener(ConstraintListener listener, T state) {
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }

        // A missing state or a constrained state means the constraints are not met.
        if (state != null && !isSatisfied(state)) {
            List<String> ids = workSpecIds;
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (constraintsTracker.lock) {
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : ids) {
                    // Only ids whose other constraints also pass are reported, so the list passed
                    // on may be empty.
                    if (constraintsTracker.areAllConstraintsMet(id)) {
                        Logger2.getInstance().debug(WorkConstraintsTracker.TAG,
                                String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                WorkConstraintsCallback callback = constraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsMet(metIds);
                }
            }
        } else {
            List<String> ids = workSpecIds;
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (constraintsTracker.lock) {
                WorkConstraintsCallback callback = constraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsNotMet(ids);
                }
            }
        }
    }

    /**
     * Returns {@code true} if the {@link WorkSpec} is tracked by this controller.
     */
    public abstract boolean appliesTo(@NonNull WorkSpec workSpec);

    /**
     * Returns {@code true} when the constraint is not met for the given {@code value}.
     */
    public abstract boolean isSatisfied(@NonNull T value);

    @Override
    public void onConstraintChanged(@Nullable T value) {
        // The value is kept so that a later replaceWorkSpecs call can report it again.
        currentState = value;
        notifyListener(listener, value);
    }
}
