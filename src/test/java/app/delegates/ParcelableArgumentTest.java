/*
 * Checks that ParcelableArgument, given a bundle key and a default, returns through
 * provideDelegate and getValue the Parcelable stored under that key in the fragment's arguments.
 * Without arguments it returns the default, and with no default it throws
 * IllegalArgumentException.
 */
package app.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Point;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen's arguments: read from the fragment's arguments, else the default, else an error. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableArgumentTest {
    /**
     * Built by hand so Java can pass the KProperty that provideDelegate expects; it names a getter
     * on Fragment that returns a Point.
     */
    private static final KProperty<?> ARGS = new PropertyReference1Impl(Fragment.class, "args", "getArgs()Landroid/graphics/Point;", 0);

    @Test
    public void fragmentReadsItsArgumentsThenTheDefault() {
        Fragment withArgs = new Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BaseGridFragment::args", new Point(3, 4));
        withArgs.setArguments(bundle);
        Point fallback = new Point(1, 1);

        assertEquals(new Point(3, 4), new ParcelableArgument<>("BaseGridFragment::args", fallback).provideDelegate(withArgs, ARGS).getValue());
        // A new Fragment has no arguments, so the default Point(1, 1) comes back.
        assertEquals(fallback, new ParcelableArgument<>("BaseGridFragment::args", fallback).provideDelegate(new Fragment(), ARGS).getValue());
        assertThrows(IllegalArgumentException.class,
                () -> new ParcelableArgument<Point>("BaseGridFragment::args", null).provideDelegate(new Fragment(), ARGS).getValue());
    }
}
