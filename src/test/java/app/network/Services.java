package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ApiServer;

/** Test helper: the Retrofit services as the network module builds them, pointed at a running server replacement. */
public final class Services {
    private Services() {
    }

    public static <T> T create(ApiServer server, String baseUrl, Class<T> service) {
        System.setProperty(ServerAddress.SETTING, server.url());
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServerAddress.rebase(baseUrl))
                .client(new OkHttpClient())
                .build()
                .create(service);
    }
}
