package text;

import kotlin.text.StringsKt;

/** An invented name for Kotlin's isBlank that the jumble app.callback.MultiCallback calls; hands on to kotlin.text.StringsKt. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
