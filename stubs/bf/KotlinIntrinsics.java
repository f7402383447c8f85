package bf;

import kotlin.jvm.internal.Intrinsics;

/** One of the invented names under which the decompiled files call Kotlin's Intrinsics; hands each call on to kotlin.jvm.internal.Intrinsics. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
