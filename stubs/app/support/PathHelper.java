package app.support;

import kotlin.jvm.internal.Intrinsics;

/** An invented name under which the decompiled files call Kotlin's string concatenation (Intrinsics.stringPlus); hands on to it. */
public final class PathHelper {
    private PathHelper() {
    }

    public static String buildPath(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
