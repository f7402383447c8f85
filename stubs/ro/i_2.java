package ro;

import kotlin.text.StringsKt;

/** The R8 name of Kotlin's StringsKt that the decompiled files call; hands on to kotlin.text.StringsKt. */
public final class i_2 {
    private i_2() {
    }

    public static boolean u(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean v(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String y(String text, String oldValue, String newValue, boolean ignoreCase, int defaultsMask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean B(String text, String prefix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
