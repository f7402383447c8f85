package collections;

import java.util.HashMap;

/** Stand-in for Firestore's immutable sorted map (invented name) that the jumble app.callback.MultiCallback reads: get gives a key's value. */
public final class ImmutableSortedMap<K, V> {
    private final HashMap<K, V> entries;

    public ImmutableSortedMap(java.util.Map<K, V> entries) {
        this.entries = new HashMap<>(entries);
    }

    public V get(Object key) {
        return entries.get(key);
    }
}
