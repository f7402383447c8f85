package checks;

/** One of the invented names under which the decompiled jumbles call Kotlin's Intrinsics; runtime.KotlinIntrinsics holds the calls. */
public final class KotlinChecks extends runtime.KotlinIntrinsics {
    private KotlinChecks() {
    }
}
