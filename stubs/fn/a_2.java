package fn;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;

/** The R8 name of RxJava's internal Functions that the decompiled files use; hands on to io.reactivex.internal.functions.Functions. */
public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a_2() {
    }

    /** Functions' three-argument combiner over an array of latest values. */
    public static final class b_2<T1, T2, T3, R> implements Function<Object[], R> {
        private final Function3<T1, T2, T3, R> combiner;

        public b_2(Function3<T1, T2, T3, R> combiner) {
            this.combiner = combiner;
        }

        @SuppressWarnings("unchecked")
        @Override
        public R apply(Object[] values) throws Exception {
            return combiner.apply((T1) values[0], (T2) values[1], (T3) values[2]);
        }
    }

    /** Functions' constant: a Callable and Function that always give the same value. */
    public static final class h_2<T, U> implements Callable<U>, Function<T, U> {
        private final U value;

        public h_2(U value) {
            this.value = value;
        }

        @Override
        public U call() {
            return value;
        }

        @Override
        public U apply(T ignored) {
            return value;
        }
    }
}
