package qe;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/** The R8 name of Remote Config's fetch step (a lambda of the library, no public class): hands on to the fetch handler stand-in. */
public final class l_2 implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public l_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        return handler.fetchIfCacheExpired(cached, minimumFetchIntervalInSeconds);
    }
}
