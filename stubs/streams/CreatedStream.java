package streams;

import disposables.Handle;
import reactive.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for RxJava's ObservableCreate (invented name): its emitter keeps the values emitted and the handle to dispose. */
public final class CreatedStream {
    private CreatedStream() {
    }

    /** The emitter: holds the current handle and collects what is emitted. */
    public static final class SourceEmitter extends AtomicReference<Handle> implements Emitter {
        public final List<Object> values = new ArrayList<>();

        @Override
        public void emit(Object value) {
            values.add(value);
        }
    }
}
