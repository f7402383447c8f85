package registry;

import java.util.Collections;
import java.util.List;

import lazy.LazyValue;

/** Stand-in for a kotlin-reflect metadata internal that the R8 jumble app.binding.PriceCardBinding (kind 8) reaches: the default registry and its extension list (empty here). */
public final class ExtensionRegistry {
    public static final Object COMPANION = new Object();
    public static final ExtensionRegistry DEFAULT = new ExtensionRegistry();

    public final Object extensions = new LazyValue<List<Object>>() {
        @Override
        public List<Object> getValue() {
            return Collections.emptyList();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    };
}
