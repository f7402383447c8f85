/*
 * Links the CONNECTED network type to the shared network state tracker. It judges each
 * ConstraintsState by connection alone below API 26, and by connection plus validation from API 26
 * on.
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
 * A {@link ConstraintController} for tracking connected state within the system.
 */
public class NetworkConnectedController extends ConstraintController<ConstraintsState> {

    public NetworkConnectedController(@NonNull Context context, @NonNull TaskConfig taskConfig) {
        super(TrackerRegistry.getTrackers(context, taskConfig).networkStateTracker);
    }

    @Override
    public boolean appliesTo(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.CONNECTED;
    }

    @Override
    public boolean isSatisfied(@NonNull ConstraintsState value) {
        // From API 26 the connection must also be validated. For example, connected but not
        // validated returns true, which counts as unmet.
        if (Build.VERSION.SDK_INT >= 26) {
            return !value.connected || !value.validated ? true : false;
        }

        // Below API 26 the validated flag is ignored, and only a missing connection blocks the
        // work.
        return !value.connected;
    }
}
