/*
 * Builds a key-to-list map by merging fixed values with per-key suppliers that are called again on
 * each resolve(), checking every non-null supplied value with the validator. A suppliers key
 * overrides the same key in values whenever it writes an entry.
 */
package app.cache;

import com.google.common.collect.k0_2;

import io.l_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import yn.d0_2;

public final class CheckedValueMap implements CacheSource {

    public final Map<String, List<Object>> values;
    public final l_2<Object, Boolean> validator;
    public final Map<String, List<io.a_2<Object>>> suppliers;

    public CheckedValueMap(Map<String, ? extends List<?>> values, l_2<Object, Boolean> validator) {
        this.validator = validator;
        Map map = null;
        if (values != null) {
            map = d0_2.A(values);
        }
        // A null values argument leaves an empty LinkedHashMap.
        this.values = map != null ? map : new LinkedHashMap<>();
        this.suppliers = new LinkedHashMap<>();
    }

    @Override
    public Map<String, List<Object>> resolve() {
        Map<String, List<Object>> result = d0_2.A(values);
        for (Map.Entry<String, List<io.a_2<Object>>> e : suppliers.entrySet()) {
            String key = e.getKey();
            List<io.a_2<Object>> list = e.getValue();
            // A lone supplier returning null writes nothing, so any fixed value for that key
            // survives; a non-null value is validated and stored through k0_2.a.
            if (list.size() == 1) {
                Object raw = list.get(0).b();
                if (raw != null) {
                    boolean valid = validator.l(raw);
                    if (!valid) {
                        // A validator returning false aborts the whole resolve with
                        // IllegalStateException.
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    result.put(key, k0_2.a(raw));
                }
            } else {
                // With zero or several suppliers the key is always written and nulls are kept
                // unvalidated, e.g. suppliers giving "a" and null store ["a", null], and no
                // suppliers store an empty list.
                List<Object> built = new ArrayList<>(list.size());
                int i = 0, n = list.size();
                while (i < n) {
                    Object v = list.get(i).b();
                    if (v != null) {
                        boolean valid = validator.l(v);
                        if (!valid) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                    }
                    built.add(v);
                    i++;
                }
                result.put(key, built);
            }
        }
        return result;
    }
}
