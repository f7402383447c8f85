package kotlinsupport;

/** One of the invented names under which the decompiled files call Kotlin's Intrinsics; runtime.KotlinIntrinsics holds the calls. */
public final class NullChecks extends runtime.KotlinIntrinsics {
    private NullChecks() {
    }
}
