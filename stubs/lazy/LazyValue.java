package lazy;

/** A name under which an R8 jumble (app.binding.PriceCardBinding) reads Kotlin's Lazy. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
