package app.di;

import api.SplashyApiService;
import api.SplashyAppApiService;
import api.UnsplashService;

import art.splashy.splashy.data.database.SplashyDatabase;

import converter.JsonConverterFactory;

import app.db.dao.AlbumDao;
import app.db.dao.FavoritePhotoDao;
import app.db.dao.PhotoOrderManager;

import httpclient.HttpClient;

import intrinsics.KotlinIntrinsics;

import provision.InstanceProvider;

import rest.RestClient;

import rxadapter.RxCallAdapterFactory;

import text.StringExtensions;

import java.util.Objects;

/**
 * One class serves several bindings. providerId, fixed at construction, picks the binding get()
 * returns.
 */
public final class NetworkModuleProvider implements InstanceProvider {
    public final InstanceProvider<SplashyDatabase> databaseProvider;
    public final int providerId;
    public final AppModule module;

    /**
     * Every case assigns the same fields, so providerId only changes behaviour in get().
     */
    public NetworkModuleProvider(AppModule module, InstanceProvider databaseProvider, int providerId) {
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
        // Cases 0–2 treat the provider's value as the database and return one of its DAOs.
        switch (this.providerId) {
            case 0:
                AppModule module = this.module;
                SplashyDatabase database = (SplashyDatabase) this.databaseProvider.get();
                // Calling getClass() on a null module throws NullPointerException here.
                module.getClass();
                KotlinIntrinsics.checkNotNullParameter(database, "database");
                AlbumDao albumDao = database.albumDao();
                // A null DAO throws NullPointerException with this message instead of being handed
                // out.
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
            // Each get() in cases 3 and up builds a new client and service. Nothing is cached
            // here.
            case 3:
                AppModule module4 = this.module;
                HttpClient okHttpClient = (HttpClient) (Object) this.databaseProvider.get();
                module4.getClass();
                KotlinIntrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                String baseUrl = StringExtensions.contains("production", "prod", false, 2) ? "https://wallpapers.example/api/v1/" : "https://dev.wallpapers.example/api/v1/";
                RestClient.Builder builder = new RestClient.Builder();
                RxCallAdapterFactory callAdapterFactory = RxCallAdapterFactory.create();
                // Call adapter and converter factories are added before build(), so the built
                // client has them.
                builder.callAdapterFactories.add(callAdapterFactory);
                JsonConverterFactory converterFactory = JsonConverterFactory.create();
                builder.converterFactories.add(converterFactory);
                builder.baseUrl(baseUrl);
                // The supplied HTTP client is set as the transport before build().
                builder.client = okHttpClient;
                Object service = builder.build().create(SplashyAppApiService.class);
                KotlinIntrinsics.checkNotNullExpressionValue(service, "retrofit.create(SplashyAppApiService::class.java)");
                return (SplashyAppApiService) service;
            case 4:
                AppModule module5 = this.module;
                HttpClient okHttpClient2 = (HttpClient) (Object) this.databaseProvider.get();
                module5.getClass();
                KotlinIntrinsics.checkNotNullParameter(okHttpClient2, "okHttpClient");
                String baseUrl2 = StringExtensions.contains("production", "prod", false, 2) ? "https://api.gallery.example/api/" : "https://api-dev.gallery.example/api/";
                RestClient.Builder builder2 = new RestClient.Builder();
                RxCallAdapterFactory callAdapterFactory2 = RxCallAdapterFactory.create();
                builder2.callAdapterFactories.add(callAdapterFactory2);
                JsonConverterFactory converterFactory2 = JsonConverterFactory.create();
                builder2.converterFactories.add(converterFactory2);
                builder2.baseUrl(baseUrl2);
                builder2.client = okHttpClient2;
                RestClient retrofit = builder2.build();
                Object service2 = retrofit.create(SplashyApiService.class);
                KotlinIntrinsics.checkNotNullExpressionValue(service2, "retrofit.create(SplashyApiService::class.java)");
                return (SplashyApiService) service2;
            // Any providerId other than 0–4 yields UnsplashService at a fixed base URL.
            default:
                AppModule module6 = this.module;
                HttpClient okHttpClient3 = (HttpClient) (Object) this.databaseProvider.get();
                module6.getClass();
                KotlinIntrinsics.checkNotNullParameter(okHttpClient3, "okHttpClient");
                RestClient.Builder builder3 = new RestClient.Builder();
                RxCallAdapterFactory callAdapterFactory3 = RxCallAdapterFactory.create();
                builder3.callAdapterFactories.add(callAdapterFactory3);
                JsonConverterFactory converterFactory3 = JsonConverterFactory.create();
                builder3.converterFactories.add(converterFactory3);
                builder3.baseUrl("https://api.unsplash.com/");
                builder3.client = okHttpClient3;
                Object service3 = builder3.build().create(UnsplashService.class);
                KotlinIntrinsics.checkNotNullExpressionValue(service3, "retrofit.create(UnsplashService::class.java)");
                return (UnsplashService) service3;
        }
    }
}
