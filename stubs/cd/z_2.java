package cd;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's user profile (R8 name of an SDK internal that the jumble inlines), read from its JSON form. a() would
 * fetch the current user's profile from the Graph API, which is not reachable here, so it leaves the profile as is;
 * A is the last profile made current.
 */
public final class z_2 {
    public static z_2 A;

    public final JSONObject json;

    public z_2(JSONObject json) {
        this.json = json;
    }

    public static void a() {
    }
}
