package app.settings2;

import androidx.annotation.NonNull;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import app.user.UserRepository;

import authuser.SignedInUser;

import kotlinsupport.KotlinIntrinsics;

import com.google.firebase.auth.FirebaseAuth;

import reactive.EventStream;
import reactive.TaskScheduler;

import rxfunctions.DefaultErrorHandler;

import schedulers.SchedulerPool;

import streams.SingleItemStream;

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

	/**
	 * Without a current user or uid nothing is fetched; take(1) ends the stream after the first
	 * user.
	 */
	public final void refreshCurrentUser() {
		SignedInUser currentUser = firebaseAuth.f;
		if (currentUser != null) {
			String uid = currentUser.getUserId();
			if (uid != null) {
				EventStream<SplashyUser> stream = userRepository.fetchUser(uid).take(1L);
				TaskScheduler ioScheduler = SchedulerPool.ioScheduler;
				KotlinIntrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
				// The fetch runs on the io scheduler, and its results go only to the default
				// handlers.
				stream.subscribeOn(ioScheduler)
					.subscribe(DefaultErrorHandler.NEXT_HANDLER,
					DefaultErrorHandler.ERROR_HANDLER, DefaultErrorHandler.COMPLETE_HANDLER);
			}
		}
	}
	@NonNull
	public final EventStream<SplashyUser> observeCurrentUser() {
		SignedInUser currentUser = firebaseAuth.f;
		String uid;
		if (currentUser != null) {
			uid = currentUser.getUserId();
		} else {
			uid = null;
		}

		EventStream stream;
		if (uid != null) {
			stream = this.userRepository.fetchUser(uid);
		} else {
			this.userRepository.resetUser();
			SplashyUser user = new SplashyUser(null, null, null, null, false, null, null, null, UserStatus.ANONYMOUS,
					255, null);
			stream = new SingleItemStream<>(user);
		}

		return stream;
	}
	/**
	 * Never null: falls back to a new anonymous user when the subject holds no value.
	 */
	@NonNull
	public final SplashyUser getCachedUser() {
		SplashyUser user = this.userRepository.userSubject.currentValue();
		return user == null
				? new SplashyUser(null, null, null, null, false, null, null, null, UserStatus.ANONYMOUS, 255, null)
				: user;
	}
}
