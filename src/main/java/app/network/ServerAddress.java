package app.network;

import okhttp3.HttpUrl;

/**
 * Where the API calls go. The base URLs that the network module names keep their paths and take scheme, host and port
 * from the setting "splashy.server" (a system property; http://127.0.0.1:8080 when unset), this machine's server
 * replacement, so the hosts that the code names are never called.
 */
public final class ServerAddress {
    public static final String SETTING = "splashy.server";

    private ServerAddress() {
    }

    public static String rebase(String baseUrl) {
        HttpUrl server = HttpUrl.get(System.getProperty(SETTING, "http://127.0.0.1:8080"));
        return HttpUrl.get(baseUrl).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
