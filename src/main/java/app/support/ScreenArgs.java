package app.support;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/** Reads a screen's arguments, stored under the screen's "Name::args" key, from the intent that started it or the fragment's arguments. */
public final class ScreenArgs {
    private ScreenArgs() {
    }

    public static Parcelable fromIntent(Intent intent, String key) {
        return intent.getParcelableExtra(key);
    }

    public static Parcelable fromBundle(Bundle arguments, String key) {
        return arguments.getParcelable(key);
    }
}
