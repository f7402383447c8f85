package app.network;

import app.di.AppModule;
import app.di.NetworkModuleProvider;

import okhttp3.OkHttpClient;

import server.ApiServer;

/** Test helper: the Retrofit services as the network module builds them, with the setting pointed at a running server replacement. */
public final class Services {
    private Services() {
    }

    public static <T> T create(ApiServer server, Class<T> service) {
        System.setProperty(ServerAddress.SETTING, server.url());
        int binding = service == AlbumApi.class ? 3 : service == BillingApi.class ? 4 : 5;
        return service.cast(new NetworkModuleProvider(new AppModule(null), OkHttpClient::new, binding).get());
    }
}
