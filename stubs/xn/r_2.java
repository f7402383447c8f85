package xn;

import kotlin.Unit;

/** The R8 name of kotlin.Unit that the decompiled lambdas return: a is Unit.INSTANCE. */
public final class r_2 {
    public static final Unit a = Unit.INSTANCE;

    private r_2() {
    }
}
