package functions;

import kotlin.jvm.functions.Function1;

/** An invented name under which the decompiled home-screen lambdas (views.main.listeners) implement Kotlin's Function1. */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
