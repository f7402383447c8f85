package app.support2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** An invented name for a lambda of Remote Config (no public class): after a fetch, continues with nothing. */
public final class TaskContinuations {
    public static final SuccessContinuation<ConfigContainer, Void> ON_FETCH_SUCCESS = fetched -> Tasks.forResult(null);

    private TaskContinuations() {
    }
}
