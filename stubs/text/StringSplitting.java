package text;

import java.util.List;

import kotlin.text.StringsKt;

/** An invented name for Kotlin's split with default arguments that the jumble app.support2.CaseDispatcher calls; hands on to kotlin.text.StringsKt. */
public final class StringSplitting {
    private StringSplitting() {
    }

    /** Kotlin's split(delimiters, ignoreCase, limit); the mask marks ignoreCase (4) and limit (8) as left at false and 0. */
    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 4) == 0 && ignoreCase, (mask & 8) != 0 ? 0 : limit);
    }
}
