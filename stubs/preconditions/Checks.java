package preconditions;

import com.google.common.base.Preconditions;

/** An invented name for Firestore's precondition helper that the decompiled files call; hands on to Guava's Preconditions. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNullValue(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }
}
