package ro;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The R8 name of Kotlin's Charsets that the decompiled files read; b is UTF-8. */
public final class a_2 {
    public static final Charset b = Charsets.UTF_8;

    private a_2() {
    }
}
