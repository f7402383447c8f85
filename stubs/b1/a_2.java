package b1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat under its R8 name: a is its class-init marker, c_2.b = getDrawable. */
public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        public static Drawable b(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
