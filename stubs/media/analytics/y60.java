package media.analytics;

import com.google.common.base.Preconditions;

/** An R8 name for Guava's Preconditions (c = checkState), handing on to com.google.common.base.Preconditions. */
public final class y60 {
    private y60() {
    }

    public static void c(boolean expression, Object message) {
        Preconditions.checkState(expression, message);
    }
}
