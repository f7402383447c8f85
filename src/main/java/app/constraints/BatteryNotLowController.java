/*
 * Links the battery-not-low rule to the shared battery-not-low tracker. It picks out the work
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
 * A {@link ConstraintController} for battery not low state within the system.
 */
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).batteryNotLowTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public boolean isSatisfied(@NonNull Boolean value) {
        // Returning true marks the constraint as unmet, which makes notifyListener report
        // onAllConstraintsNotMet. So a tracker value of false blocks the work, and true lets it
        // run.
        return !value;
    }

}
