/*
 * Holds five app-wide collaborators in final fields: the context, the settings repository, the
 * encrypted preferences store, the user provider and the album repository. The photo details
 * provider reads them from here.
 */
package app.di4;

import android.content.Context;

import bf.i_2;

import app.settings2.UserProvider;

import app.security.EncryptedPrefsStore;

import app.user.FirebaseSettingsRepository;

import app.user.AlbumRepository;

public final class AppDependencies {

    public final Context context;

    public final FirebaseSettingsRepository firebaseSettings;

    public final EncryptedPrefsStore sharedPreferences;

    public final UserProvider userUseCase;

    public final AlbumRepository albumRepository;

    public AppDependencies(
            Context context,
            FirebaseSettingsRepository firebaseSplashySettingsRepository,
            EncryptedPrefsStore sharedPreferencesHelper,
            UserProvider getUserUseCase,
            AlbumRepository albumRepository
    ) {
        // Every argument goes through i_2.f with its parameter name before any field is set. If
        // one of these checks throws, no partly filled object is returned.
        i_2.f(context, "context");
        i_2.f(firebaseSplashySettingsRepository, "firebaseSplashySettingsRepository");
        i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        i_2.f(getUserUseCase, "getUserUseCase");
        i_2.f(albumRepository, "albumRepository");

        this.context = context;
        this.firebaseSettings = firebaseSplashySettingsRepository;
        this.sharedPreferences = sharedPreferencesHelper;
        this.userUseCase = getUserUseCase;
        this.albumRepository = albumRepository;
    }
}
