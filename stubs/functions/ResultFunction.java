package functions;

/** An invented name under which the decompiled mappers of the live wallpaper (app.wallpaper.state.*) are RxJava functions. */
public interface ResultFunction extends io.reactivex.functions.Function<Object, Object> {
}
