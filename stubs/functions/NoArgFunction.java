package functions;

import kotlin.jvm.functions.Function0;

/** An invented name under which the decompiled home-screen lambdas (views.main.listeners) implement Kotlin's Function0. */
public interface NoArgFunction<R> extends Function0<R> {
}
