package checks;

import kotlin.jvm.internal.Intrinsics;

/** The name under which an R8 jumble (app.binding.PriceCardBinding) calls Kotlin's parameter null check. */
public final class Arguments {
    private Arguments() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
