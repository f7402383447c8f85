/*
 * Logs the user out in a fixed order. It sends an analytics event for some origins, writes 0 to
 * the stored subscription expiration, switches to an anonymous user through AnonymousUserCreator,
 * and finally clears favorites in the background. The first three steps run on the calling thread;
 * only the favorites work is asynchronous, and its subscription is held in the favorites
 * repository's disposables.
 */
package app.settings2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import kotlinsupport.KotlinIntrinsics;

import favorites.FavoritePhotoHolder;

import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;

import java.util.Objects;

import app.support2.ResultCallback;

import app.user.ClearFavoritesAction;
import app.user.FavoritesCallable;
import app.user.FavoritesRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.security.EncryptedPrefsStore;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import analytics.AnalyticsProvider;

import appcontext.AppContextHolder;

public final class LogoutUseCase {
	public final EncryptedPrefsStore sharedPreferencesHelper;
	public final AnonymousUserCreator createAndUpdateUserUseCase;
	public final FavoritePhotoHolder updateFavoritesUseCase;

	public final void logout(@NonNull LogoutOrigin origin) {
		// Only the SETTINGS origin is tracked, so BUY_PREMIUM logouts send no event. Each constant
		// has its own ordinal, so this works the same as comparing the constants.
		if (origin.ordinal() == LogoutOrigin.SETTINGS.ordinal()) {
			FirebaseAnalytics analytics = AnalyticsProvider.get(AppContextHolder.instance);
			analytics.logEvent("settings_confirm_logout", (Bundle) null);
		}

		EncryptedPrefsStore prefsStore = this.sharedPreferencesHelper;
		// The expiration is reset before sign-out, so it is already 0 by the time observers see
		// the anonymous user.
		JwkAndPrefsUtils.commitLong(prefsStore.localPrefs, "SUBSCRIPTION_EXPIRATION_KEY", 0L);
		createAndUpdateUserUseCase.signOutToAnonymous();
		FavoritesRepository repository = updateFavoritesUseCase.repository;
		// Throws NullPointerException if the holder has no repository; this happens after sign-out
		// has already happened.
		Objects.requireNonNull(repository);
		// The callable runs on the io scheduler and its completion is delivered on the main
		// thread. Adding the Disposable to repository.disposables ties its lifetime to that
		// container, so clearing the container cancels the work.
		FavoritesCallable callable = new FavoritesCallable(repository, 0);
		Completable fromCallable = Completable.fromCallable(callable);
		Scheduler ioScheduler = Schedulers.io();
		KotlinIntrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
		Completable onIo = fromCallable.subscribeOn(ioScheduler);
		Scheduler mainScheduler = AndroidSchedulers.mainThread();
		RxSubscribeUtils.addTo(
				onIo.observeOn(mainScheduler).subscribe(ClearFavoritesAction.INSTANCE, ResultCallback.TWO),
				repository.disposables
		);
	}
	public LogoutUseCase(@NonNull EncryptedPrefsStore sharedPreferencesHelper,
						 @NonNull AnonymousUserCreator createAndUpdateUserUseCase,
						 @NonNull FavoritePhotoHolder updateFavoritesUseCase) {
		KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
		KotlinIntrinsics.checkNotNullParameter(createAndUpdateUserUseCase, "createAndUpdateUserUseCase");
		KotlinIntrinsics.checkNotNullParameter(updateFavoritesUseCase, "updateFavoritesUseCase");
		this.sharedPreferencesHelper = sharedPreferencesHelper;
		this.createAndUpdateUserUseCase = createAndUpdateUserUseCase;
		this.updateFavoritesUseCase = updateFavoritesUseCase;
	}
	/**
	 * Where logout was started from; within logout, only SETTINGS changes anything, by sending the
	 * analytics event.
	 */
	public static enum LogoutOrigin {
		SETTINGS,
		BUY_PREMIUM
	}
}
