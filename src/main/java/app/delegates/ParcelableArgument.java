/*
 * Holds a key and a default value for a Parcelable argument. It hands out a lazy delegate that
 * looks the value up on first access, from an activity's intent or from a fragment's arguments.
 */
package app.delegates;

import android.os.Parcelable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import app.runtime.KotlinIntrinsics;

public final class ParcelableArgument<T extends Parcelable> {
    public final String key;
    public final T defaultValue;

    public ParcelableArgument(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Lazy<T> provideDelegate(Object thisRef, KProperty<?> property) {
        KotlinIntrinsics.checkParameterNotNull(property, "property");

        // The loader is given the owner object, so the lookup path depends on whether the owner is
        // an activity or a fragment. The lazy wrapper runs that lookup once.
        return LazyKt.lazy(new ParcelableValueLoader(thisRef, this));
    }
}
