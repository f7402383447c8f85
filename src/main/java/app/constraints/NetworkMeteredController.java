/*
 * Links the METERED network type to the shared network state tracker. From API 26 it needs a
 * connection that is metered. On older versions it logs a debug note and checks only whether there
 * is a connection.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import app.model.WorkSpec;
import app.tasks.TaskConfig;
import app.trackers.TrackerRegistry;
import app.work.Logger2;
import app.workconstraints.ConstraintsState;

/**
 * A {@link ConstraintController} for tracking METERED network state within the system.
 */
public class NetworkMeteredController extends ConstraintController<ConstraintsState> {

    public static final String TAG = Logger2.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).networkStateTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.METERED;
    }

    @Override
    public boolean isSatisfied(@NonNull ConstraintsState value) {
        if (Build.VERSION.SDK_INT >= 26) {
            // True means unmet, so only a state that is both connected and metered returns false
            // and lets the work run. A disconnected or unmetered state blocks it.
            return !value.connected || !value.isMetered ? true : false;
        } else {
            // Below API 26 this debug message is written on every call, because the metered flag
            // is never consulted on that path.
            Logger2.getInstance().debug(
                    TAG, "Metered network constraint is not supported before API 26, " +
                            "only checking for connected state.");
            return !value.connected;
        }

    }
}
