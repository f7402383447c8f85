/*
 * Provider that builds one of five objects from its two injected providers, with the type field
 * choosing which one. Type 0 builds a PaymentRepository and type 1 an EncryptedPrefsStore. Type 2
 * builds a SplashySettingsHelper, type 3 a FavoritesFeedStore, and any other type a
 * WallpaperApiClient. Each get call asks both providers again and returns a new instance, so
 * nothing is cached here.
 */
package app.billing2;

import android.content.Context;

import app.network.AlbumApi;
import app.network.BillingApi;
import app.network.UnsplashApi;
import app.security.EncryptedPrefsStore;
import app.settings.helpers.SplashySettingsHelper;
import app.settings2.UserProvider;
import app.user.FirebaseSettingsRepository;
import app.db.dao.FavoritePhotoDao;
import app.wallpaper.FavoritesFeedStore;
import app.wallpaper4.WallpaperApiClient;

import javax.inject.Provider;

import com.google.gson.Gson;

/**
 * Builds one of several dependencies from two providers; {@code type} picks which one.
 */
public final class PaymentModuleFactory implements Provider {
    public final int type;
    /**
     * Declared for type 0 only; the other types keep different providers here and cast what they
     * return.
     */
    public final Provider<BillingApi> firstProvider;
    public final Provider<UserProvider> secondProvider;

    public PaymentModuleFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        // Every branch stores the same two fields, so type changes only what get builds, not what
        // is kept.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        this.firstProvider = firstProvider;
                        this.secondProvider = secondProvider;
                        return;
                    }
                    this.firstProvider = firstProvider;
                    this.secondProvider = secondProvider;
                    return;
                }
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            }
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            return;
        }
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0: {
                BillingApi apiService = this.firstProvider.get();
                UserProvider userProvider = this.secondProvider.get();
                // Type 0 is the only branch that uses both values with their declared types.
                return new PaymentRepository(apiService, userProvider);
            }
            case 1: {
                // Type 1 needs the first provider to supply a Context and the second a Gson.
                Context context = (Context) (Object) this.firstProvider.get();
                Gson serializer = (Gson) (Object) this.secondProvider.get();
                return new EncryptedPrefsStore(context, serializer);
            }
            case 2: {
                FirebaseSettingsRepository settingsRepository = (FirebaseSettingsRepository) (Object) this.firstProvider.get();
                EncryptedPrefsStore preferences = (EncryptedPrefsStore) (Object) this.secondProvider.get();
                return new SplashySettingsHelper(settingsRepository, preferences);
            }
            case 3: {
                FavoritePhotoDao adminRepository = (FavoritePhotoDao) (Object) this.firstProvider.get();
                EncryptedPrefsStore preferences = (EncryptedPrefsStore) (Object) this.secondProvider.get();
                return new FavoritesFeedStore(adminRepository, preferences);
            }
            // Any type other than 0 to 3, including 4 and unexpected values, builds a
            // WallpaperApiClient from an UnsplashApi and an AlbumApi.
            default: {
                UnsplashApi unsplashApi = (UnsplashApi) (Object) this.firstProvider.get();
                AlbumApi albumApi = (AlbumApi) (Object) this.secondProvider.get();
                return new WallpaperApiClient(unsplashApi, albumApi);
            }
        }
    }
}
