/*
 * Leaves a resource untouched: a() returns the given resource as is, and b() adds nothing to the
 * digest; field b holds a shared instance.
 */
package fb;

import android.content.Context;

import java.security.MessageDigest;

import wa.g_2;

import za.w_2;

public final class b_2<T> implements g_2<T> {
    public static final g_2<?> b = new b_2<>();

    @Override // wa.g_2
    public w_2<T> a(Context context, w_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override // wa.g_2
    public void b(MessageDigest messageDigest) {
    }
}
