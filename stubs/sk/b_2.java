package sk;

import android.content.Context;

/** Stand-in for Remote Config's file store (R8 name; Remote Config is not served): a the context whose files it uses, b its file name. */
public final class b_2 {
    public final Context a;
    public final String b;

    public b_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
