/*
 * Holds one shared default CacheSource supplier, created by passing NullSupplier to j_2.b.
 */
package app.cache;

import t.b0_2;
import t.j_2;

public final class CacheDefaults {

    public static final b0_2<CacheSource> defaultSupplier = j_2.b(NullSupplier.INSTANCE);

    private static final class NullSupplier extends jo.j_2 implements io.a_2 {

        public static final NullSupplier INSTANCE = new NullSupplier();

        public NullSupplier() {
            super(0);
        }

        @Override
        public Object b() {
            // Returns null on every call.
            return null;
        }
    }
}
