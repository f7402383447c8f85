/*
 * Links the charging rule to the shared charging tracker. It picks out the work specs that require
 * charging, and it treats a false value from the tracker as the state that holds the work back.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model.WorkSpec;
import app.tasks.TaskConfig;
import app.trackers.TrackerRegistry;

/**
 * A {@link ConstraintController} for charging state within the system.
 */
public class ChargingController extends ConstraintController<Boolean> {

    public ChargingController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).chargingTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public boolean isSatisfied(@NonNull Boolean value) {
        // True here counts as unmet and leads to onAllConstraintsNotMet. For example, a tracker
        // value of false returns true and blocks the work.
        return !value;
    }

}
