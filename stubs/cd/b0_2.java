package cd;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's profile manager (R8 name of an SDK internal that the jumble inlines): d.a() gives the
 * one manager, b its cache, c the current profile, and a(profile, save) makes a profile current (the jumble restores it
 * from the cache, so it is not saved again).
 */
public final class b0_2 {
    public static final Companion d = new Companion();
    private static b0_2 instance;

    public final a_2 b;
    public z_2 c;

    private b0_2(a_2 cache) {
        this.b = cache;
    }

    public static final class Companion {
        public synchronized b0_2 a() {
            if (instance == null) {
                instance = new b0_2(new a_2(s_2.a().getSharedPreferences("facebook_profile", Context.MODE_PRIVATE)));
            }
            return instance;
        }
    }

    public void a(z_2 profile, boolean save) {
        c = profile;
        z_2.A = profile;
    }
}
