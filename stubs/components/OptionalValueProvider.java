package components;

import deferred.Deferred;

/** Stand-in for firebase-components' OptionalProvider (invented name): NO_OP_HANDLER ignores the value. */
public final class OptionalValueProvider {
    public static final Deferred.EventHandler<Object> NO_OP_HANDLER = provider -> {
    };

    private OptionalValueProvider() {
    }
}
