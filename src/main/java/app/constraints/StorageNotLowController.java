/*
 * Links the storage-not-low rule to the shared storage-not-low tracker. It picks out the work
 * specs that require it, and it treats a false value from the tracker as the state that holds the
 * work back.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model.WorkSpec;
import app.tasks.TaskConfig;
import app.trackers.TrackerRegistry;

/**
 * A {@link ConstraintController} for storage not low state within the system.
 */
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).storageNotLowTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public boolean isSatisfied(@NonNull Boolean value) {
        // True counts as unmet and leads to onAllConstraintsNotMet. For example, a tracker value
        // of false returns true and blocks the work.
        return !value;
    }

}
