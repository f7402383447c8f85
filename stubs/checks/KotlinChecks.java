package checks;

import kotlin.jvm.internal.Intrinsics;

/** One of the invented names under which the decompiled jumbles call Kotlin's Intrinsics; hands each call on to kotlin.jvm.internal.Intrinsics. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static void checkExpressionNotNull(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
