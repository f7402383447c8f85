/*
 * Supplies one of six bindings chosen by providerId. Three are DAOs read from the database: album,
 * feed photos and history. The other three are Retrofit service interfaces for separate backends.
 * The DAO cases null-check the module and database and reject a null DAO. Each service case builds
 * a new Retrofit with an RxJava2 call adapter, a Gson converter, the injected OkHttp client and a
 * base URL passed through ServerAddress.rebase, then creates the interface. Every constructor
 * branch assigns the same fields, so providerId alone selects behavior.
 */
package app.di;

import app.network.AlbumApi;
import app.network.BillingApi;
import app.network.ServerAddress;
import app.network.UnsplashApi;

import art.splashy.splashy.data.database.SplashyDatabase;

import retrofit2.converter.gson.GsonConverterFactory;

import app.db.dao.AlbumDao;
import app.db.dao.FavoritePhotoDao;
import app.db.dao.PhotoOrderManager;

import okhttp3.OkHttpClient;

import intrinsics.KotlinIntrinsics;

import javax.inject.Provider;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import kotlin.text.StringsKt;

import java.util.Objects;

public final class NetworkModuleProvider implements Provider {
    /**
     * Its declared type fits cases 0 to 2 only. The service cases cast its result to OkHttpClient,
     * so the provider given must supply whatever providerId expects.
     */
    public final Provider<SplashyDatabase> databaseProvider;
    public final int providerId;
    public final AppModule module;

    public NetworkModuleProvider(AppModule module, Provider databaseProvider, int providerId) {
        this.providerId = providerId;
        switch (providerId) {
            case 0:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
            case 1:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
            case 2:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
            case 3:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
            case 4:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
            case 5:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
            default:
                this.module = module;
                this.databaseProvider = databaseProvider;
                return;
        }
    }

    // providerId selects which binding get() supplies; cases 3 and up receive an HTTP client from the provider
    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                AppModule module = this.module;
                SplashyDatabase database = (SplashyDatabase) this.databaseProvider.get();
                module.getClass();
                KotlinIntrinsics.checkNotNullParameter(database, "database");
                AlbumDao albumDao = database.albumDao();
                // requireNonNull turns a missing DAO into a NullPointerException carrying this
                // message, so null is never handed onward.
                Objects.requireNonNull(albumDao, "Cannot return null from a non-@Nullable @Provides method");
                return albumDao;
            case 1:
                AppModule module2 = this.module;
                SplashyDatabase database2 = (SplashyDatabase) this.databaseProvider.get();
                module2.getClass();
                KotlinIntrinsics.checkNotNullParameter(database2, "database");
                FavoritePhotoDao feedPhotoDao = database2.feedPhotoDao();
                Objects.requireNonNull(feedPhotoDao, "Cannot return null from a non-@Nullable @Provides method");
                return feedPhotoDao;
            case 2:
                AppModule module3 = this.module;
                SplashyDatabase database3 = (SplashyDatabase) this.databaseProvider.get();
                module3.getClass();
                KotlinIntrinsics.checkNotNullParameter(database3, "database");
                PhotoOrderManager historyDao = database3.historyDao();
                Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
                return historyDao;
            case 3:
                AppModule module4 = this.module;
                OkHttpClient okHttpClient = (OkHttpClient) (Object) this.databaseProvider.get();
                module4.getClass();
                KotlinIntrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                // Both arguments are literals, and "production" contains "prod" with case
                // respected, so the first URL is chosen.
                String baseUrl = StringsKt.contains("production", "prod", false) ? "https://wallpapers.example/api/v1/" : "https://dev.wallpapers.example/api/v1/";
                // Each get() builds a new Retrofit instance and a new service proxy.
                Retrofit.Builder builder = new Retrofit.Builder();
                RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                builder.addCallAdapterFactory(callAdapterFactory);
                GsonConverterFactory converterFactory = GsonConverterFactory.create();
                builder.addConverterFactory(converterFactory);
                // The chosen URL passes through ServerAddress.rebase before Retrofit sees it.
                // Retrofit rejects a base URL whose path does not end in a slash.
                builder.baseUrl(ServerAddress.rebase(baseUrl));
                builder.client(okHttpClient);
                // Retrofit.create returns a dynamic proxy whose annotated interface methods define
                // the requests.
                Object service = builder.build().create(AlbumApi.class);
                KotlinIntrinsics.checkNotNullExpressionValue(service, "retrofit.create(SplashyAppApiService::class.java)");
                return (AlbumApi) service;
            case 4:
                AppModule module5 = this.module;
                OkHttpClient okHttpClient2 = (OkHttpClient) (Object) this.databaseProvider.get();
                module5.getClass();
                KotlinIntrinsics.checkNotNullParameter(okHttpClient2, "okHttpClient");
                // This runs the same literal test as case 3, so the first of these two URLs is
                // used.
                String baseUrl2 = StringsKt.contains("production", "prod", false) ? "https://api.gallery.example/api/" : "https://api-dev.gallery.example/api/";
                Retrofit.Builder builder2 = new Retrofit.Builder();
                RxJava2CallAdapterFactory callAdapterFactory2 = RxJava2CallAdapterFactory.create();
                builder2.addCallAdapterFactory(callAdapterFactory2);
                GsonConverterFactory converterFactory2 = GsonConverterFactory.create();
                builder2.addConverterFactory(converterFactory2);
                builder2.baseUrl(ServerAddress.rebase(baseUrl2));
                builder2.client(okHttpClient2);
                Retrofit retrofit = builder2.build();
                Object service2 = retrofit.create(BillingApi.class);
                KotlinIntrinsics.checkNotNullExpressionValue(service2, "retrofit.create(SplashyApiService::class.java)");
                return (BillingApi) service2;
            default:
                AppModule module6 = this.module;
                OkHttpClient okHttpClient3 = (OkHttpClient) (Object) this.databaseProvider.get();
                module6.getClass();
                KotlinIntrinsics.checkNotNullParameter(okHttpClient3, "okHttpClient");
                Retrofit.Builder builder3 = new Retrofit.Builder();
                RxJava2CallAdapterFactory callAdapterFactory3 = RxJava2CallAdapterFactory.create();
                builder3.addCallAdapterFactory(callAdapterFactory3);
                GsonConverterFactory converterFactory3 = GsonConverterFactory.create();
                builder3.addConverterFactory(converterFactory3);
                // This service uses one fixed host, with no environment test.
                builder3.baseUrl(ServerAddress.rebase("https://api.unsplash.com/"));
                builder3.client(okHttpClient3);
                Object service3 = builder3.build().create(UnsplashApi.class);
                KotlinIntrinsics.checkNotNullExpressionValue(service3, "retrofit.create(UnsplashService::class.java)");
                return (UnsplashApi) service3;
        }
    }
}
