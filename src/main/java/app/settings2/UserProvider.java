/*
 * Gives access to the current user from Firebase Auth's signed-in account and the user repository.
 * refreshCurrentUser starts one background fetch whose result goes to the default handlers.
 * observeCurrentUser returns the repository stream for a signed-in account, or a single anonymous
 * user when there is none. getCachedUser reads the repository's latest value without fetching.
 */
package app.settings2;

import androidx.annotation.NonNull;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import app.user.UserRepository;

import com.google.firebase.auth.FirebaseUser;

import kotlinsupport.KotlinIntrinsics;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import rxfunctions.DefaultErrorHandler;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableJust;

public final class UserProvider {
	public final UserRepository userRepository;
	public final FirebaseAuth firebaseAuth;
	
	public UserProvider(@NonNull UserRepository userRepository) {
		KotlinIntrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		FirebaseAuth instance = FirebaseAuth.getInstance();
		KotlinIntrinsics.checkNotNullExpressionValue(instance, "getInstance()");
		this.firebaseAuth = instance;
	}

	public final void refreshCurrentUser() {
		FirebaseUser currentUser = firebaseAuth.getCurrentUser();
		// With no signed-in account or no uid, nothing is fetched.
		if (currentUser != null) {
			String uid = currentUser.getUid();
			if (uid != null) {
				// take(1) ends the subscription after the first user, so repeated refresh calls
				// leave no streams open.
				Observable<SplashyUser> stream = userRepository.fetchUser(uid).take(1L);
				Scheduler ioScheduler = Schedulers.io();
				KotlinIntrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
				stream.subscribeOn(ioScheduler)
					.subscribe(DefaultErrorHandler.NEXT_HANDLER,
					DefaultErrorHandler.ERROR_HANDLER, DefaultErrorHandler.COMPLETE_HANDLER);
			}
		}
	}
	@NonNull
	public final Observable<SplashyUser> observeCurrentUser() {
		FirebaseUser currentUser = firebaseAuth.getCurrentUser();
		String uid;
		if (currentUser != null) {
			uid = currentUser.getUid();
		} else {
			uid = null;
		}

		Observable stream;
		if (uid != null) {
			stream = this.userRepository.fetchUser(uid);
		} else {
			// With no signed-in account the repository is reset first, then the caller gets a
			// stream that emits one anonymous user and completes.
			this.userRepository.resetUser();
			SplashyUser user = new SplashyUser("", null, null, null, false, null, null, null, UserStatus.ANONYMOUS
					);
			stream = new ObservableJust<>(user);
		}

		return stream;
	}
	@NonNull
	public final SplashyUser getCachedUser() {
		SplashyUser user = this.userRepository.userSubject.getValue();
		// Never returns null: if the subject holds no value yet, a new anonymous user is built on
		// each call.
		return user == null
				? new SplashyUser("", null, null, null, false, null, null, null, UserStatus.ANONYMOUS)
				: user;
	}
}
