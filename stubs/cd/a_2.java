package cd;

import android.content.SharedPreferences;

/** Stand-in for a Facebook SDK cache (R8 name of an SDK internal that the jumble inlines): the preferences a that hold what it keeps. */
public final class a_2 {
    public final SharedPreferences a;

    public a_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
