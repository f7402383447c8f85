package com.facebook;

import cd.x_2;

/**
 * Stand-in for the Facebook SDK's Graph API request (R8 name; the Graph API is not reachable here). The constructor
 * takes the access token, graph path, parameters, HTTP method, callback, version and Kotlin's default-argument mask;
 * d() sends it, which here can only fail, so the callback gets no response. j (c_3) builds and sends batches.
 */
public final class c_2 {
    public static final Object m = new Object();
    public static final c_3 j = new c_3();

    public final String graphPath;
    public final x_2 method;
    private final b_2 callback;

    public c_2(Object accessToken, String graphPath, android.os.Bundle parameters, x_2 method, b_2 callback, String version, int mask) {
        this.graphPath = graphPath;
        this.method = method;
        this.callback = callback;
    }

    /** The request's callback, told of the response (null when none came). */
    public interface b_2 {
        void a(Object response);
    }

    public void d() {
        if (callback != null) {
            callback.a(null);
        }
    }

    /** The request's companion: i builds a POST of a JSON object, d sends a batch. */
    public static final class c_3 {
        public c_2 i(Object accessToken, String graphPath, org.json.JSONObject graphObject, b_2 callback) {
            return new c_2(accessToken, graphPath, null, x_2.POST, callback, null, 0);
        }

        public void d(sdk.RequestBatch batch) {
            for (c_2 request : batch.requests) {
                request.d();
            }
        }
    }
}
