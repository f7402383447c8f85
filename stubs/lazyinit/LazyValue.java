package lazyinit;

/** An invented name under which the tutorial and sign-out screens hold Kotlin's Lazy (what Lazies.of gives). */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
