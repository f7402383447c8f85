/*
 * Links the NOT_ROAMING network type to the shared network state tracker. From API 24 it needs a
 * connection that is not roaming. On older versions it logs a debug note and checks only whether
 * there is a connection.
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
 * A {@link ConstraintController} for tracking NOT ROAMING network state within the system.
 */
public class NetworkNotRoamingController extends ConstraintController<ConstraintsState> {

    public static final String TAG = Logger2.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).networkStateTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isSatisfied(@NonNull ConstraintsState value) {
        if (Build.VERSION.SDK_INT >= 24) {
            // True means unmet, so only a connected, not-roaming state returns false. For example,
            // connected but roaming returns true and blocks the work.
            return !value.connected || !value.isNotRoaming ? true : false;
        } else {
            // Below API 24 this message is written on every call, because the roaming flag is
            // never consulted on that path.
            Logger2.getInstance().debug(
                    TAG, "Not-roaming network constraint is not supported before API 24, " +
                            "only checking for connected state.");
            return !value.connected;
        }
    }
}
