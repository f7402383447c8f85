package cd;

import android.content.Context;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's access-token manager (R8 name of an SDK internal that the jumble inlines): f.a() gives
 * the one manager, b its cache, and c(token, save) makes a token current (the jumble restores it from the cache, so it
 * is not saved again).
 */
public final class e_2 {
    public static final Companion f = new Companion();
    private static e_2 instance;

    public final a_2 b;
    public AccessToken current;

    private e_2(a_2 cache) {
        this.b = cache;
    }

    public static final class Companion {
        public synchronized e_2 a() {
            if (instance == null) {
                instance = new e_2(new a_2(s_2.a().getSharedPreferences("facebook_access_token", Context.MODE_PRIVATE)));
            }
            return instance;
        }
    }

    public void c(AccessToken token, boolean save) {
        current = token;
    }
}
