package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The name under which the decompiled BuyPremiumOptionsPickerLayout reads colours; hands on to ContextCompat. */
public final class ColorResources {
    public static final ColorResources INSTANCE = new ColorResources();

    private ColorResources() {
    }

    public static final class ColorCompat {
        private ColorCompat() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
