package textmatch;

import kotlin.text.StringsKt;

/** An invented name of Kotlin's String.equals(other, ignoreCase) (StringsKt.equals). */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
