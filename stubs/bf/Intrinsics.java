package bf;

/**
 * One of the invented names under which the decompiled files call Kotlin's Intrinsics; runtime.KotlinIntrinsics holds
 * the named calls, and e, f and o are the R8 names of the same checks as in bf.i_2.
 */
public final class Intrinsics extends runtime.KotlinIntrinsics {
    private Intrinsics() {
    }

    public static void e(Object value, String expression) {
        i_2.e(value, expression);
    }

    public static void f(Object value, String paramName) {
        i_2.f(value, paramName);
    }

    public static void o(String propertyName) {
        i_2.o(propertyName);
    }
}
