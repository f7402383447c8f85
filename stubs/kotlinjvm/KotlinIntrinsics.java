package kotlinjvm;

/** One of the invented names under which the decompiled files call Kotlin's Intrinsics; runtime.KotlinIntrinsics holds the calls. */
public final class KotlinIntrinsics extends runtime.KotlinIntrinsics {
    private KotlinIntrinsics() {
    }
}
