package om;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for gRPC's call options (R8 name; gRPC is not in the build): k the defaults, b the executor, d the
 * credentials, e(key, value) a copy with one more option; a_2 an option's key.
 */
public final class c_2 {
    public static final c_2 k = new c_2();

    public Executor b;
    public b_2 d;
    private final Map<a_2<?>, Object> options;

    private c_2() {
        this.options = new HashMap<>();
    }

    public c_2(c_2 other) {
        this.b = other.b;
        this.d = other.d;
        this.options = new HashMap<>(other.options);
    }

    public <T> c_2 e(a_2<T> key, T value) {
        c_2 copy = new c_2(this);
        copy.options.put(key, value);
        return copy;
    }

    public static final class a_2<T> {
        public final String name;

        public a_2(String name) {
            this.name = name;
        }
    }
}
