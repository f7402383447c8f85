/*
 * Links the UNMETERED network types to the shared network state tracker. A work spec is picked up
 * when it asks for UNMETERED, or for TEMPORARILY_UNMETERED on API 30 and later. It is blocked
 * whenever the network is disconnected or metered.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import app.model.WorkSpec;
import app.tasks.TaskConfig;
import app.trackers.TrackerRegistry;
import app.workconstraints.ConstraintsState;

/**
 * A {@link ConstraintController} for tracking UNMETERED network state within the system.
 */
public class NetworkUnmeteredController extends ConstraintController<ConstraintsState> {

    public NetworkUnmeteredController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).networkStateTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        final NetworkType networkType = workSpec.constraints.networkType;
        // Below API 30, TEMPORARILY_UNMETERED specs are not collected by this controller.
        return networkType == NetworkType.UNMETERED
                || Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    public boolean isSatisfied(@NonNull ConstraintsState value) {
        // This check runs the same on every API level. For example, connected and unmetered
        // returns false (met), while connected and metered returns true (unmet).
        return !value.connected || value.isMetered;
    }
}
