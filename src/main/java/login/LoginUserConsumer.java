package login;

import analytics.AnalyticsProvider;

import androidx.activity.k_2;

import appcontext.AppContextHolder;

import art.splashy.splashy.data.models.firebase.Device;
import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyUser;

import app.support2.CaseDispatcher;
import dispatch.UserMappers;

import functions.ResultConsumer;

import helpers.DefaultErrorHandler;

import java.util.Map;

import loginstate.LoginState;

import mainthread.AndroidSchedulers;

import operators.ErrorSingle;
import operators.JustSingle;
import operators.SingleWithFallback;

import app.user.ResultHandler;
import app.user.UserRepository;

import results.ActivityResultWrapper;

import rx.Scheduler;
import rx.Single;

import app.support.RxSubscribeUtils;

import schedulers.IoSchedulers;

import app.settings2.AnonymousUserCreator;

/**
 * Serves two merged callbacks. Case 0 takes the user loaded by loadUser and checks device
 * registration. Any other case id (createUser passes 1) takes the creation result and marks the
 * login as signed in.
 */
public final class LoginUserConsumer implements ResultConsumer {
    // Selects which of the merged callbacks this instance runs
    public final int caseId;
    public final String provider;
    public final LoginViewModel viewModel;

    public LoginUserConsumer(String provider, LoginViewModel loginViewModel, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
        this.viewModel = loginViewModel;
    }

    @Override // functions.ResultConsumer
    public final void accept(Object value) {
        Single flow;
        switch (this.caseId) {
            case 0:
                String providerName = this.provider;
                LoginViewModel loginViewModel = this.viewModel;
                // In case 0 the value must be a SplashyUser, otherwise the cast throws
                // ClassCastException.
                SplashyUser splashyUser = (SplashyUser) value;
                k_2.c(AnalyticsProvider.get(AppContextHolder.instance), providerName, loginViewModel.loginArgs.previousScreenType);
                AnonymousUserCreator anonymousUserCreator = loginViewModel.createAndUpdateUserUseCase;
                // Registers this device unless the user's device limit is already reached
                if (splashyUser.getDevices() == null) {
                    UserRepository userRepository = anonymousUserCreator.userRepository;
                    String uuid = splashyUser.getUuid();
                    String androidId = anonymousUserCreator.androidId;
                    String deviceModel = anonymousUserCreator.deviceModel;
                    flow = new SingleWithFallback(userRepository.createUserDevice(uuid, androidId, deviceModel, anonymousUserCreator.androidVersion).toSingle(), ResultHandler.CREATE_DEVICE);
                } else {
                    SplashySettings splashySettings = anonymousUserCreator.settingsRepository.userUseCase;
                    // Ten is the cap only when the settings or their premium part are null. A
                    // premium value replaces it, even zero.
                    int maxDevices = 10;
                    if (splashySettings != null) {
                        PremiumUserSettings premium = splashySettings.getPremium();
                        if (premium != null) {
                            maxDevices = premium.getMaxDevices();
                        }
                    }
                    Map<String, Device> devices = splashyUser.getDevices();
                    // A device already keyed by androidId always passes, even at or over the cap.
                    // With cap 10 and 10 devices, only a known device gets through.
                    if (devices.size() < maxDevices || splashyUser.getDevices().get(anonymousUserCreator.androidId) != null) {
                        Map<String, Device> currentDevices = splashyUser.getDevices();
                        if (currentDevices.get(anonymousUserCreator.androidId) != null) {
                            // A known device needs no write, so the flow emits the shared instance
                            // directly.
                            flow = new JustSingle(ActivityResultWrapper.instance);
                        } else {
                            UserRepository userRepository = anonymousUserCreator.userRepository;
                            String uuid = splashyUser.getUuid();
                            String androidId = anonymousUserCreator.androidId;
                            String deviceModel = anonymousUserCreator.deviceModel;
                            flow = new SingleWithFallback(userRepository.createUserDevice(uuid, androidId, deviceModel, anonymousUserCreator.androidVersion).toSingle(), UserMappers.SIGN_IN);
                        }
                    } else {
                        // Sign-out runs now, before the error flow is built or subscribed.
                        anonymousUserCreator.signOut();
                        flow = new ErrorSingle(new DefaultErrorHandler.ThrowableSignal(new Throwable("Max devices number reached")));
                    }
                }
                Scheduler scheduler = IoSchedulers.io;
                // Work runs on the IO scheduler and results arrive on the main thread. Errors go
                // to AuthProviderListener case 1, which calls handleError. The subscription joins
                // the view model's disposables, so onCleared disposes it.
                RxSubscribeUtils.addTo(flow.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new CaseDispatcher(loginViewModel, splashyUser), new AuthProviderListener(loginViewModel, 1), DefaultErrorHandler.ON_ERROR), loginViewModel.disposables);
                return;
            // Any case id other than 0 lands here, and the value must be an ActivityResultWrapper.
            default:
                String signedInProvider = this.provider;
                LoginViewModel signedInViewModel = this.viewModel;
                ActivityResultWrapper result = (ActivityResultWrapper) value;
                k_2.c(AnalyticsProvider.get(AppContextHolder.instance), signedInProvider, signedInViewModel.loginArgs.previousScreenType);
                // Analytics is logged before SignedIn is emitted.
                signedInViewModel.data.i(LoginState.SignedIn.INSTANCE);
                return;
        }
    }
}
