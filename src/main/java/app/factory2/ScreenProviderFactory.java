/*
 * Builds one of four view-model factories, for the login, feed grid, buy-premium and
 * source-preview screens, chosen by which constructor created the instance. Each constructor
 * stores a module and six dependency providers, and it fixes the variant. get() switches on the
 * variant, pulls all six providers, null-checks them and reads the screen's arguments from its
 * activity intent or fragment bundle. It then passes these, along with freshly created LiveData
 * and disposable containers, into the factory. The provider slots are named after the login case,
 * and the other variants put different types in the same slots, so each case's casts must match
 * the order in which the caller passes the providers.
 */
package app.factory2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import app.billing2.BraintreeTokenManager;
import app.billing2.PurchaseManager;
import app.feed.FeedFragment;
import app.feed.source.SourcePreviewModule;
import app.feed.source.SourcePreviewViewModelFactory;
import app.feed.source.SourcesPresenter;
import app.login.LoginViewModelFactory;
import app.photogrid.GridModule;
import app.photogrid.GridViewModelFactory;
import app.premium.BuyPremiumModule;
import app.premium.BuyPremiumViewModelFactory;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings2.AnonymousUserCreator;
import app.settings2.UserProvider;
import app.support.ScreenArgs;
import app.di4.AppDependencies;
import repository.PhotoRepository;
import source_preview.SourcePreviewFragment;
import unlock.UnlockedPhotoSource;

import bf.i_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.support.q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class ScreenProviderFactory implements javax.inject.Provider {
    /**
     * First provider slot: the bus in variant 0, but the screen's fragment or activity in variants
     * 1 to 3; the later slots are likewise reordered per variant.
     */
    public final javax.inject.Provider rxBusProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider extraProvider;
    public final javax.inject.Provider userProvider;
    public final javax.inject.Provider activityProvider;
    public final javax.inject.Provider sharedPreferencesProvider;
    /**
     * Branch selector for get(): 0 login, 1 feed grid, 2 buy premium, 3 source preview, fixed by
     * whichever constructor ran.
     */
    public final int variant;
    /**
     * Module given to the constructor; get() casts it back to that variant's module type and only
     * checks it for null.
     */
    public final Object module;

    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                BillingManager loginModule = (BillingManager) module;
                SubjectRegistry rxBus = (SubjectRegistry) rxBusProvider.get();
                AppDependencies settingsUseCase = (AppDependencies) settingsProvider.get();
                AnonymousUserCreator createAndUpdateUserUseCase = (AnonymousUserCreator) extraProvider.get();
                UserProvider getUserUseCase = (UserProvider) userProvider.get();
                Activity activity = (LoginActivity) activityProvider.get();
                EncryptedPrefsStore sharedPreferencesHelper = (EncryptedPrefsStore) sharedPreferencesProvider.get();
                Objects.requireNonNull(loginModule);
                i_2.f(rxBus, "rxBus");
                i_2.f(settingsUseCase, "settingsUseCase");
                i_2.f(createAndUpdateUserUseCase, "createAndUpdateUserUseCase");
                i_2.f(getUserUseCase, "getUserUseCase");
                i_2.f(activity, "activity");
                i_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
                String clientId;
                // The server client id used for sign-in is one of two fixed values, picked by this
                // check on constant strings.
                if (ro.i_2.B("production", "dev", false, 2)) {
                    clientId = "DEV_WEB_CLIENT_ID.apps.googleusercontent.com";
                } else {
                    clientId = "PROD_WEB_CLIENT_ID.apps.googleusercontent.com";
                }
                // Google sign-in options built from the default ones with the server client id
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.E;
                new HashSet<>();
                new HashMap<>();
                Objects.requireNonNull(defaultOptions, "null reference");
                // Copies the default scopes into a new set, so the additions and removals below
                // leave the shared default options untouched.
                HashSet scopes = new HashSet<>(defaultOptions.u);
                // The remaining settings of the default options are carried over unchanged into
                // the rebuilt options.
                boolean serverAuthCodeRequested = defaultOptions.x;
                boolean forceCodeForRefreshToken = defaultOptions.y;
                String existingClientId = defaultOptions.z;
                Account account = defaultOptions.v;
                String hostedDomain = defaultOptions.A;
                Map<Integer, pf.a_2> extensions = GoogleSignInOptions.L(defaultOptions.B);
                String logSessionId = defaultOptions.C;
                q_2.i(clientId);
                // Passes only when the defaults carry no server client id or already carry this
                // same one.
                q_2.d(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
                scopes.add(GoogleSignInOptions.G);
                if (scopes.contains(GoogleSignInOptions.J)) {
                    Scope scope = GoogleSignInOptions.I;
                    if (scopes.contains(scope)) {
                        scopes.remove(scope);
                    }
                }
                // Scope H is added when the defaults have no account or the scope set is
                // non-empty.
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.H);
                }
                // The rebuilt options combine the adjusted scope list, the chosen server client id
                // and the carried-over settings.
                GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                        serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
                // The sign-in client is bound to the login activity obtained from
                // activityProvider.
                com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = new com.google.android.gms.auth.api.signin.GoogleSignInClient(activity, gso);
                Intent intent = activity.getIntent();
                i_2.e(intent, "activity.intent");
                // Login arguments travel in the launching intent under the key
                // LoginActivity::args, and the cast fails if another type was stored there.
                LoginActivity.Args args = (LoginActivity.Args) ScreenArgs.fromIntent(intent, "LoginActivity::args");
                // Also supplies a new Facebook callback manager on every call.
                return new LoginViewModelFactory(args, rxBus, settingsUseCase, createAndUpdateUserUseCase, getUserUseCase,
                        new MutableLiveData<>(), googleSignInClient, new com.facebook.internal.CallbackManagerImpl(), sharedPreferencesHelper, new io.reactivex.disposables.CompositeDisposable());
            }
            case 1: {
                GridModule gridModule = (GridModule) module;
                // In this variant rxBusProvider yields the feed fragment and each later slot
                // shifts: settingsProvider gives the bus, extraProvider the settings, userProvider
                // the feed photos, activityProvider the user and sharedPreferencesProvider the
                // unlocked photos.
                androidx.fragment.app.Fragment fragment = (FeedFragment) rxBusProvider.get();
                SubjectRegistry rxBus = (SubjectRegistry) settingsProvider.get();
                AppDependencies getFirebaseSettingsUseCase = (AppDependencies) extraProvider.get();
                PhotoRepository getFeedPhotosUseCase = (PhotoRepository) userProvider.get();
                UserProvider getUserUseCase = (UserProvider) activityProvider.get();
                UnlockedPhotoSource getUnlockedPhotosUseCase = (UnlockedPhotoSource) sharedPreferencesProvider.get();
                Objects.requireNonNull(gridModule);
                i_2.f(fragment, "fragment");
                i_2.f(rxBus, "rxBus");
                i_2.f(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
                i_2.f(getFeedPhotosUseCase, "getFeedPhotosUseCase");
                i_2.f(getUserUseCase, "getUserUseCase");
                i_2.f(getUnlockedPhotosUseCase, "getUnlockedPhotosUseCase");
                // Grid arguments come from the fragment's bundle under BaseGridFragment::args;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments.
                FeedFragment.FeedArgs args = (FeedFragment.FeedArgs) ScreenArgs.fromBundle(fragment.requireArguments(), "BaseGridFragment::args");
                // Each call hands in a new empty list alongside the new LiveData and disposable
                // container.
                return new GridViewModelFactory(args, getFirebaseSettingsUseCase, getFeedPhotosUseCase, new ArrayList<>(),
                        rxBus, new MutableLiveData<>(), new io.reactivex.disposables.CompositeDisposable(), getUserUseCase, getUnlockedPhotosUseCase);
            }
            case 2: {
                BuyPremiumModule premiumModule = (BuyPremiumModule) module;
                // Slots here: rxBusProvider gives the purchase activity, followed by the user,
                // bus, settings, Google purchase and Braintree token sources, in that order.
                Activity activity = (BuyPremiumActivity) rxBusProvider.get();
                UserProvider getUserUseCase = (UserProvider) settingsProvider.get();
                SubjectRegistry rxBus = (SubjectRegistry) extraProvider.get();
                AppDependencies getFirebaseSettingsUseCase = (AppDependencies) userProvider.get();
                PurchaseManager purchasePremiumWithGoogleUseCase = (PurchaseManager) activityProvider.get();
                BraintreeTokenManager purchasePremiumWithBraintreeUseCase = (BraintreeTokenManager) sharedPreferencesProvider.get();
                Objects.requireNonNull(premiumModule);
                i_2.f(activity, "activity");
                i_2.f(getUserUseCase, "getUserUseCase");
                i_2.f(rxBus, "rxBus");
                i_2.f(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
                i_2.f(purchasePremiumWithGoogleUseCase, "purchasePremiumWithGoogleUseCase");
                i_2.f(purchasePremiumWithBraintreeUseCase, "purchasePremiumWithBraintreeUseCase");
                Intent intent = activity.getIntent();
                i_2.e(intent, "activity.intent");
                // Premium arguments come from the activity's intent under
                // BuyPremiumActivity::args.
                BuyPremiumActivity.Args args = (BuyPremiumActivity.Args) ScreenArgs.fromIntent(intent, "BuyPremiumActivity::args");
                return new BuyPremiumViewModelFactory(args, getUserUseCase, purchasePremiumWithGoogleUseCase, rxBus,
                        getFirebaseSettingsUseCase, new MutableLiveData<>(), new io.reactivex.disposables.CompositeDisposable(), purchasePremiumWithBraintreeUseCase);
            }
            // Reached by variant 3, the only value the constructors set besides 0 to 2.
            default: {
                SourcePreviewModule sourcePreviewModule = (SourcePreviewModule) module;
                // Slots here: fragment, settings, sources preview, bus, user, then unlocked
                // photos; the bus sits in the fourth slot, unlike in the grid variant.
                androidx.fragment.app.Fragment fragment = (SourcePreviewFragment) rxBusProvider.get();
                AppDependencies getFirebaseSettingsUseCase = (AppDependencies) settingsProvider.get();
                SourcesPresenter getSourcesPreviewUseCase = (SourcesPresenter) extraProvider.get();
                SubjectRegistry rxBus = (SubjectRegistry) userProvider.get();
                UserProvider getUserUseCase = (UserProvider) activityProvider.get();
                UnlockedPhotoSource getUnlockedPhotosUseCase = (UnlockedPhotoSource) sharedPreferencesProvider.get();
                Objects.requireNonNull(sourcePreviewModule);
                i_2.f(fragment, "fragment");
                i_2.f(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
                i_2.f(getSourcesPreviewUseCase, "getSourcesPreviewUseCase");
                i_2.f(rxBus, "rxBus");
                i_2.f(getUserUseCase, "getUserUseCase");
                i_2.f(getUnlockedPhotosUseCase, "getUnlockedPhotosUseCase");
                // Reads the same BaseGridFragment::args key as the grid variant, but casts the
                // value to the source-preview arguments type.
                SourcePreviewFragment.Args args = (SourcePreviewFragment.Args) ScreenArgs.fromBundle(fragment.requireArguments(), "BaseGridFragment::args");
                return new SourcePreviewViewModelFactory(args, getFirebaseSettingsUseCase, getSourcesPreviewUseCase,
                        new ArrayList<>(), rxBus, new MutableLiveData<>(), new io.reactivex.disposables.CompositeDisposable(), getUserUseCase, getUnlockedPhotosUseCase);
            }
        }
    }

    /**
     * Login variant (0); the module's static type picks the overload, so a bare null module cannot
     * compile without a cast, and get() would then fail at requireNonNull.
     */
    public ScreenProviderFactory(BillingManager module, javax.inject.Provider rxBusProvider, javax.inject.Provider settingsProvider, javax.inject.Provider extraProvider, javax.inject.Provider userProvider, javax.inject.Provider activityProvider, javax.inject.Provider sharedPreferencesProvider) {
        super();
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.settingsProvider = settingsProvider;
        this.extraProvider = extraProvider;
        this.userProvider = userProvider;
        this.activityProvider = activityProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.variant = 0;
    }

    /**
     * Feed grid variant (1), storing the providers in the order the grid case reads them.
     */
    public ScreenProviderFactory(GridModule module, javax.inject.Provider rxBusProvider, javax.inject.Provider settingsProvider, javax.inject.Provider extraProvider, javax.inject.Provider userProvider, javax.inject.Provider activityProvider, javax.inject.Provider sharedPreferencesProvider) {
        super();
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.settingsProvider = settingsProvider;
        this.extraProvider = extraProvider;
        this.userProvider = userProvider;
        this.activityProvider = activityProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.variant = 1;
    }

    /**
     * Buy-premium variant (2).
     */
    public ScreenProviderFactory(BuyPremiumModule module, javax.inject.Provider rxBusProvider, javax.inject.Provider settingsProvider, javax.inject.Provider extraProvider, javax.inject.Provider userProvider, javax.inject.Provider activityProvider, javax.inject.Provider sharedPreferencesProvider) {
        super();
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.settingsProvider = settingsProvider;
        this.extraProvider = extraProvider;
        this.userProvider = userProvider;
        this.activityProvider = activityProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.variant = 2;
    }

    /**
     * Source-preview variant (3), handled by the default branch of get().
     */
    public ScreenProviderFactory(SourcePreviewModule module, javax.inject.Provider rxBusProvider, javax.inject.Provider settingsProvider, javax.inject.Provider extraProvider, javax.inject.Provider userProvider, javax.inject.Provider activityProvider, javax.inject.Provider sharedPreferencesProvider) {
        super();
        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.settingsProvider = settingsProvider;
        this.extraProvider = extraProvider;
        this.userProvider = userProvider;
        this.activityProvider = activityProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.variant = 3;
    }
}
