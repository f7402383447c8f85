package androidx.emoji2.text;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** An R8 name (a lambda of Remote Config placed in this package): tells one listener of a value read. */
public final class e_2 implements Runnable {
    private final BiConsumer<String, ConfigContainer> listener;
    private final String key;
    private final ConfigContainer container;

    public e_2(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        this.listener = listener;
        this.key = key;
        this.container = container;
    }

    @Override
    public void run() {
        listener.accept(key, container);
    }
}
