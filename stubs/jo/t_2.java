package jo;

import kotlin.jvm.internal.ReflectionFactory;

/** The R8 name of Kotlin's Reflection holder: a is its ReflectionFactory, which the decompiled property references read. */
public final class t_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private t_2() {
    }
}
