package rk;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The R8 name of Remote Config's activate step (a lambda of the library, no public class): hands on to the stand-in's activate(). */
public final class a_2 implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public a_2(FirebaseRemoteConfig config, int kind) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
