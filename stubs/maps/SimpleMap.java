package maps;

import java.util.HashMap;

/** A name under which an R8 jumble (app.binding.PriceCardBinding, kind 6) keeps a plain hash map. */
public final class SimpleMap<K, V> extends HashMap<K, V> {
}
