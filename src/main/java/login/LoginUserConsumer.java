/*
 * Handles values emitted during login. Case 0 receives the current SplashyUser from loadUser and
 * checks the device limit. It then either registers this device or fails, and it subscribes to
 * that result with errors routed to handleError. Case 1, used by createUser, falls to the default
 * branch and emits LoginSuccess. Both branches first call k_2.c with the provider and the previous
 * screen type. The subscription made in case 0 is added to the view model's disposables, so
 * onCleared ends it.
 */
package login;

import androidx.activity.k_2;

import art.splashy.splashy.data.models.firebase.Device;
import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyUser;

import app.support2.CaseDispatcher;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.Map;

import loginstate.LoginState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import app.user.ResultHandler;
import app.user.UserRepository;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import app.support.RxSubscribeUtils;

import io.reactivex.schedulers.Schedulers;

import app.settings2.AnonymousUserCreator;

public final class LoginUserConsumer implements Consumer {
    // Selects which of the merged callbacks this instance runs
    public final int caseId;
    /**
     * Provider id passed to k_2.c in both branches.
     */
    public final String provider;
    public final LoginViewModel viewModel;

    public LoginUserConsumer(String provider, LoginViewModel loginViewModel, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
        this.viewModel = loginViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Observable flow;
        switch (this.caseId) {
            case 0:
                String providerName = this.provider;
                LoginViewModel loginViewModel = this.viewModel;
                SplashyUser splashyUser = (SplashyUser) value;
                k_2.c(wi.a_2.a(pk.a_2.a), providerName, loginViewModel.loginArgs.previousScreenType);
                AnonymousUserCreator anonymousUserCreator = loginViewModel.createAndUpdateUserUseCase;
                // Registers this device unless the user's device limit is already reached
                if (splashyUser.getDevices() == null) {
                    // A user with no device map is treated as having none, so this device is
                    // registered without any limit check.
                    UserRepository userRepository = anonymousUserCreator.userRepository;
                    String uuid = splashyUser.getUuid();
                    String androidId = anonymousUserCreator.androidId;
                    String deviceModel = anonymousUserCreator.deviceModel;
                    flow = new ObservableMap(userRepository.createUserDevice(uuid, androidId, deviceModel, anonymousUserCreator.androidVersion).toObservable(), ResultHandler.BASIC_RESPONSE);
                } else {
                    SplashySettings splashySettings = anonymousUserCreator.settingsRepository.cachedSettings;
                    // The limit falls back to 10 when there are no cached settings or no premium
                    // settings. Otherwise the premium maxDevices value is used, even if it is
                    // smaller.
                    int maxDevices = 10;
                    if (splashySettings != null) {
                        PremiumUserSettings premium = splashySettings.getPremium();
                        if (premium != null) {
                            maxDevices = premium.getMaxDevices();
                        }
                    }
                    Map<String, Device> devices = splashyUser.getDevices();
                    // A device already on record always passes, even at the limit. Example: with a
                    // limit of 10 and 10 devices stored, this androidId being among them gives a
                    // just-Unit flow with no request, while a new androidId fails below.
                    if (devices.size() < maxDevices || splashyUser.getDevices().get(anonymousUserCreator.androidId) != null) {
                        Map<String, Device> currentDevices = splashyUser.getDevices();
                        if (currentDevices.get(anonymousUserCreator.androidId) != null) {
                            flow = new ObservableJust(Unit.INSTANCE);
                        } else {
                            UserRepository userRepository = anonymousUserCreator.userRepository;
                            String uuid = splashyUser.getUuid();
                            String androidId = anonymousUserCreator.androidId;
                            String deviceModel = anonymousUserCreator.deviceModel;
                            flow = new ObservableMap(userRepository.createUserDevice(uuid, androidId, deviceModel, anonymousUserCreator.androidVersion).toObservable(), ResultHandler.BASIC_RESPONSE);
                        }
                    } else {
                        // Over the limit, signOutToAnonymous runs at once, before the error flow
                        // is subscribed. The error then reaches handleError and becomes a Failure
                        // carrying that message.
                        anonymousUserCreator.signOutToAnonymous();
                        flow = new ObservableError(Functions.justCallable(new Throwable("Max devices number reached")));
                    }
                }
                // Work runs on the io scheduler and results are observed on the Android main
                // thread. Emitted values go to CaseDispatcher with the user, errors go to
                // AuthProviderListener case 1, and completion does nothing.
                Scheduler scheduler = Schedulers.io();
                RxSubscribeUtils.addTo(flow.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new CaseDispatcher(loginViewModel, splashyUser), new AuthProviderListener(loginViewModel, 1), Functions.EMPTY_ACTION), loginViewModel.disposables);
                return;
            // Any case id other than 0 lands here, and the value must be kotlin.Unit.
            default:
                String signedInProvider = this.provider;
                LoginViewModel signedInViewModel = this.viewModel;
                Object result = value;
                // The result value is not read here; only the provider and the previous screen
                // type are used before the state change.
                k_2.c(wi.a_2.a(pk.a_2.a), signedInProvider, signedInViewModel.loginArgs.previousScreenType);
                // Analytics is logged before LoginSuccess is emitted.
                signedInViewModel.data.setValue(LoginState.LoginSuccess.INSTANCE);
                return;
        }
    }
}
