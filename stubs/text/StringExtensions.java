package text;

import kotlin.text.StringsKt;

/** An invented name under which the decompiled files call Kotlin's CharSequence.contains with its default mask; hands on to kotlin.text.StringsKt. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** mask bit 2 set: ignoreCase takes its default, false. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
