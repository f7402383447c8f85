/*
 * Switches the app to an anonymous user. The constructor captures the device's Android ID, model
 * and SDK level once. signOutToAnonymous signs out of Firebase Auth and then publishes a fresh
 * anonymous SplashyUser to the user repository, so anything watching userSubject sees the change.
 */
package app.settings2;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.i_2;
import androidx.annotation.NonNull;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import app.user.FirebaseSettingsRepository;
import app.user.UserRepository;

import kotlinsupport.KotlinIntrinsics;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class AnonymousUserCreator {
	public final UserRepository userRepository;
	public final FirebaseSettingsRepository settingsRepository;
	public final String androidId;
	public final String deviceModel;
	public final String androidVersion;
	public AnonymousUserCreator(@NonNull Context context,
								@NonNull UserRepository userRepository,
								@NonNull FirebaseSettingsRepository settingsRepository) {
		KotlinIntrinsics.checkNotNullParameter(context, "context");
		KotlinIntrinsics.checkNotNullParameter(userRepository, "userRepository");
		KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
		this.userRepository = userRepository;
		this.settingsRepository = settingsRepository;
		ContentResolver resolver = context.getContentResolver();
		this.androidId = Settings.Secure.getString(resolver, "android_id");
		this.deviceModel = Build.MODEL;
		// Stored as a decimal string, so SDK level 33 becomes "33".
		this.androidVersion = String.valueOf(Build.VERSION.SDK_INT);
	}
	public final void signOutToAnonymous() {
		UserRepository repository = this.userRepository;
		// Throws NullPointerException if the repository is null, before any sign-out happens.
		Objects.requireNonNull(repository);
		// Signing out comes first, so code that reacts to the anonymous user no longer finds a
		// Firebase current user.
		FirebaseAuth.getInstance().signOut();
		// Has an empty id, a false flag and ANONYMOUS status, the same shape UserProvider uses as
		// its fallback user.
		SplashyUser user = new SplashyUser("", null, null, null, false, null, null, null, UserStatus.ANONYMOUS
				);
		repository.userSubject.onNext(user);
		i_2.f(repository.rxBus, user);
	}
}
