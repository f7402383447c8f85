package functions;

/** An invented name under which the decompiled click handlers and R8 jumbles (app.dialog.*) are RxJava consumers. */
public interface ResultConsumer extends io.reactivex.functions.Consumer<Object> {
}
