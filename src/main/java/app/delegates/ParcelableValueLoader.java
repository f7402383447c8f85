/*
 * Performs the lookup behind a ParcelableArgument delegate. It reads the Parcelable stored under
 * the argument's key, from an activity's launch intent or from a fragment's arguments bundle, and
 * falls back to the argument's default. An owner of any other type throws, and so does a missing
 * value when there is no default.
 */
package app.delegates;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParcelableValueLoader extends Lambda implements Function0 {
    /**
     * Activity or fragment
     */
    public final Object target;

    public final ParcelableArgument argument;

    public ParcelableValueLoader(Object target, ParcelableArgument argument) {
        super(0);
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        Object owner = this.target;
        // FragmentActivity is tested before Fragment. An owner that is neither reaches the
        // IllegalStateException below.
        boolean isActivity = owner instanceof FragmentActivity;
        Parcelable value = null;
        Parcelable parcelable;
        if (isActivity) {
            Intent intent = ((FragmentActivity) owner).getIntent();
            if (intent != null) {
                // A null intent and an absent key both leave the value null, so the default is
                // used.
                parcelable = intent.getParcelableExtra(this.argument.key);
            } else {
                parcelable = null;
            }
            if (parcelable instanceof Parcelable) {
                value = parcelable;
            }
        } else {
            if (!(owner instanceof Fragment)) {
                throw new IllegalStateException();
            }
            // The fragment branch reads the arguments bundle, which can be null when no arguments
            // were set.
            Bundle arguments = ((Fragment) owner).getArguments();
            if (arguments != null) {
                parcelable = arguments.getParcelable(this.argument.key);
            } else {
                parcelable = null;
            }
            if (parcelable instanceof Parcelable) {
                value = parcelable;
            }
        }
        // Fall back to the default value when nothing was passed.
        if (value == null) {
            value = this.argument.defaultValue;
            // Throws IllegalArgumentException when there is neither a passed value nor a default,
            // so invoke never returns null.
            if (value == null) {
                throw new IllegalArgumentException();
            }
        }
        return value;
    }
}
