package app.delegates;

import app.lazy.LazyFactory;
import app.lazy.LazyValue;
import app.reflect.DelegatedProperty;
import app.runtime.KotlinIntrinsics;

public final class ParcelableArgument<T extends ParcelableValue> {
    public final String key;
    public final T defaultValue;

    public ParcelableArgument(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Only the property is null-checked. The lookup is deferred until the lazy value is first
     * read.
     */
    public final LazyValue<T> provideDelegate(Object thisRef, DelegatedProperty<?> property) {
        KotlinIntrinsics.checkParameterNotNull(property, "property");

        return LazyFactory.create(new ParcelableValueLoader(thisRef, this));
    }
}
