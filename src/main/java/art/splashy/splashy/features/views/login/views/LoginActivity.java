/*
 * Shows the login screen: it inflates and checks the layout, sets up the toolbar, a linked legal
 * notice and an auto-scrolling feature pager, then sends each button's clicks to a LoginCallbacks
 * instance picked by an integer index. Apple and Twitter sign-in use FirebaseAuth's provider flow,
 * first finishing any pending result. Facebook sign-in builds a read-permission LoginClient
 * request itself and starts FacebookActivity; onActivityResult passes the result on to the view
 * model's callback manager. handleLoginError hides the loader and picks a snackbar message by
 * error type. Launch arguments travel as a Parcelable Args under the "LoginActivity::args" extra,
 * which Starter writes and argsProperty reads lazily.
 */
package art.splashy.splashy.features.views.login.views;

import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginTargetApp;
import com.facebook.login.PKCEUtil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.activity.k_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SocialLoginButton;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;

import base.BaseActivity;

import app.binding.LoginBinding;

import kotlin.collections.CollectionsKt;

import app.dispatch.GridFunctionDispatcher;

import app.ui.SnackbarUtilsKt;
import app.ui.ViewKt;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import com.facebook.FacebookActivity;
import com.google.common.collect.k0_2;
import com.google.firebase.auth.FirebaseAuth;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.login.ui.LoginCallbacks;
import app.login.ui.PrivacyPolicySpan;
import app.login.ui.TermsOfServiceSpan;
import insets.WindowInsetsListener;

import login.AuthProviderListener;
import login.LoginCallback;
import login.LoginViewModel;

import app.args.ScreenArgs;
import app.delegates.ParcelableArgument;

import adapters.PremiumFeaturesAdapter;

import kotlin.reflect.KProperty;

import rxinternal.DefaultErrorHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.login.LoginViewModelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Activity that handles having the user log in using various providers ie: Facebook, Google, etc
 */
public final class LoginActivity extends BaseActivity {

    /**
     * Feeds both the feature pager and its auto-scroll. onCreate reads it once, so it has to be
     * assigned before onCreate runs for the pager to get it.
     */
    public PremiumFeaturesAdapter premiumFeaturesViewPagerAdapter;

    /**
     * Used once in onCreate to build the LoginViewModel through ViewModelProvider. The provider
     * returns the model already held in this activity's ViewModelStore if one exists.
     */
    public LoginViewModelFactory factory;

    /**
     * Assigned only in onCreate, and getViewModel returns it as is, so any call made before
     * onCreate gets null.
     */
    public LoginViewModel viewModel;

    /**
     * Built on the first getBinding call and reused after that, so every caller shares one view
     * tree.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {

        @Override
        public Object invoke() {
            // Inflated with no parent and not attached; onCreate later sets the root as the
            // content view.
            View rootView = getLayoutInflater().inflate(R.layout.activity_login, null, false);
            // i always holds the id of the lookup in progress. When a lookup yields null, control
            // falls out of the nested ifs with that id still in i, ready for the error below.
            int i = R.id.dotsForViewPager;
            DotsIndicator dotsForViewPager = (DotsIndicator) i_2.c(rootView, i);
            if (dotsForViewPager != null) {
                i = R.id.legalTextView;
                TextView legalTextView = (TextView) i_2.c(rootView, i);
                if (legalTextView != null) {
                    i = R.id.loaderView;
                    View loaderView = i_2.c(rootView, i);
                    if (loaderView != null) {
                        // The loader view is cast to ConstraintLayout here, so a layout with a
                        // different root type for it throws ClassCastException.
                        androidx.appcompat.app.d_2 loaderBinding =
                                new androidx.appcompat.app.d_2((ConstraintLayout) loaderView);
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        i = R.id.signInWithAppleButton;
                        SocialLoginButton signInWithAppleButton = (SocialLoginButton) i_2.c(rootView, i);
                        if (signInWithAppleButton != null) {
                            i = R.id.signInWithFacebookButton;
                            SocialLoginButton signInWithFacebookButton = (SocialLoginButton) i_2.c(rootView, i);
                            if (signInWithFacebookButton != null) {
                                i = R.id.signInWithGoogleButton;
                                SocialLoginButton signInWithGoogleButton = (SocialLoginButton) i_2.c(rootView, i);
                                if (signInWithGoogleButton != null) {
                                    i = R.id.signInWithTwitterButton;
                                    SocialLoginButton signInWithTwitterButton = (SocialLoginButton) i_2.c(rootView, i);
                                    if (signInWithTwitterButton != null) {
                                        i = R.id.toolbar;
                                        SplashyToolbar toolbar = (SplashyToolbar) i_2.c(rootView, i);
                                        if (toolbar != null) {
                                            i = R.id.viewPager;
                                            ViewPager2 viewPager = (ViewPager2) i_2.c(rootView, i);
                                            if (viewPager != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null.
                                                return new LoginBinding(root,
                                                        dotsForViewPager,
                                                        legalTextView,
                                                        loaderBinding,
                                                        root,
                                                        signInWithAppleButton,
                                                        signInWithFacebookButton,
                                                        signInWithGoogleButton,
                                                        signInWithTwitterButton,
                                                        toolbar,
                                                        viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if signInWithGoogleButton is absent from the layout, i still equals
            // R.id.signInWithGoogleButton, so the exception names that resource.
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    });

    /**
     * Shared by the Apple and Twitter flows. Both check getPendingAuthResult on it before starting
     * a new provider sign-in.
     */
    public final FirebaseAuth auth;

    /**
     * Registered in the instance initializer, that is during construction. This satisfies the
     * activity result API's rule that registration happens before the activity is started. Results
     * go to LoginCallbacks index 0.
     */
    public final ActivityResultLauncher<Intent> loginLauncher;

    /**
     * Delegate for the launch Args stored under "LoginActivity::args". getArgs casts its value.
     */
    public final Lazy argsProperty;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        k0_2.i(this);

        super.onCreate(savedInstanceState);

        // This first getBinding call is what inflates the layout.
        setContentView(getBinding().root);

        ((ConstraintLayout) getBinding().loaderView.u).setBackground(
                new ColorDrawable(ContextCompat.getColor(this, R.color.black50pct)));

        SplashyToolbar toolbar = getBinding().toolbar;
        toolbar.getTitle().setText(getString(R.string.login_activity_title));
        toolbar.getBackButton().setImageResource(R.drawable.close);

        // The back (close) button and the confirm button are mutually exclusive. Coming from the
        // tutorial shows only confirm; any other origin shows only back.
        toolbar.getBackButton().setVisibility(
                (getArgs().previousScreenType != AnalyticsPreviousScreenType.TUTORIAL) ?
                        View.VISIBLE :
                        View.GONE
        );


        toolbar.getConfirmButton().setText(getString(R.string.login_activity_toolbar_right_button));

        toolbar.getConfirmButton().setVisibility(
                (getArgs().previousScreenType == AnalyticsPreviousScreenType.TUTORIAL) ?
                        View.VISIBLE :
                        View.GONE
        );

        getBinding().root.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));

        // Link the "Terms" and "Privacy" parts of the legal text
        final String legalText = getString(R.string.login_activity_legal);
        final SpannableString spannableLegalText = new SpannableString(legalText);
        // The spans depend on the wording of login_activity_legal. Terms runs from the first
        // "Terms" up to the first " and", and Privacy runs to the end. Example: for "Terms of
        // Service and Privacy Policy" the spans cover 0 to 16 and 21 to 35. If a word is missing,
        // indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
        final int tosIndex = legalText.indexOf("Terms");
        final int pipIndex = legalText.indexOf(" and");
        final int ppIndex = legalText.indexOf("Privacy");
        final int legalTextLength = legalText.length();
        final TermsOfServiceSpan termsOfServiceSpan = new TermsOfServiceSpan(this);
        final PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        spannableLegalText.setSpan(termsOfServiceSpan, tosIndex, pipIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableLegalText.setSpan(privacyPolicySpan, ppIndex, legalTextLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final TextView legalTextView = getBinding().legalTextView;
        legalTextView.setText(spannableLegalText);
        // LinkMovementMethod is what lets the clickable spans react to taps; without it the spans
        // would render but ignore touches.
        legalTextView.setMovementMethod(new LinkMovementMethod());
        legalTextView.setHighlightColor(ContextCompat.getColor(this, R.color.white));

        final ViewPager2 premiumFeaturesViewPager = getBinding().viewPager;
        // ViewPager2 keeps up to three pages on each side of the current one created and attached.
        premiumFeaturesViewPager.setOffscreenPageLimit(3);
        premiumFeaturesViewPager.setAdapter(premiumFeaturesViewPagerAdapter);
        premiumFeaturesViewPager.setCurrentItem(0);

        // The dots indicator is bound to the same pager, so it follows both swipes and the
        // auto-scroll.
        getBinding().dotsForViewPager.setViewPager2(premiumFeaturesViewPager);
        ViewKt.startAutoScroll(premiumFeaturesViewPager, premiumFeaturesViewPagerAdapter, 0L, 2);

        // Create the viewModel
        viewModel = new ViewModelProvider(this, this.factory).get(LoginViewModel.class);

        // Handle updates to the ui state dependent on the viewModel
        getViewModel().data.observe(
                this,
                new LoginCallbacks(this, 1)
        );

        final LoginBinding binding = getBinding();
        // Each click stream gets its own LoginCallbacks index: 2 back, 3 confirm, 4 Facebook, 5
        // Google, 6 Apple, 7 Twitter. Only the Facebook stream uses
        // GridFunctionDispatcher.LOGIN_ERROR_LOGGER as its error handler; the others use
        // DefaultErrorHandler.ON_ERROR_MISSING.
        ViewKt.clicks(binding.toolbar.getBackButton())
                .subscribe(
                        new LoginCallbacks(this, 2),
                        DefaultErrorHandler.ON_ERROR_MISSING,
                        DefaultErrorHandler.EMPTY_ACTION
                );

        ViewKt.clicks(binding.toolbar.getConfirmButton())
                .subscribe(
                        new LoginCallbacks(this, 3),
                        DefaultErrorHandler.ON_ERROR_MISSING,
                        DefaultErrorHandler.EMPTY_ACTION
                );

        ViewKt.clicks(binding.signInWithFacebookButton)
                .subscribe(
                        new LoginCallbacks(this, 4),
                        GridFunctionDispatcher.LOGIN_ERROR_LOGGER,
                        DefaultErrorHandler.EMPTY_ACTION
                );

        ViewKt.clicks(binding.signInWithGoogleButton)
                .subscribe(
                        new LoginCallbacks(this, 5),
                        DefaultErrorHandler.ON_ERROR_MISSING,
                        DefaultErrorHandler.EMPTY_ACTION
                );

        ViewKt.clicks(binding.signInWithAppleButton)
                .subscribe(
                        new LoginCallbacks(this, 6),
                        DefaultErrorHandler.ON_ERROR_MISSING,
                        DefaultErrorHandler.EMPTY_ACTION
                );

        ViewKt.clicks(binding.signInWithTwitterButton)
                .subscribe(
                        new LoginCallbacks(this, 7),
                        DefaultErrorHandler.ON_ERROR_MISSING,
                        DefaultErrorHandler.EMPTY_ACTION
                );
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result delivered without an Intent is dropped here, before the Facebook callback
        // manager can see it. Results for request code 120 are also kept from it.
        if (data == null) {
            return;
        }

        // Results for request code 120 are not passed to the callback manager
        if (requestCode != 120) {
            // Handle Facebook response
            getViewModel().callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Coming from the tutorial, back opens the home screen through an ACTION_MAIN/CATEGORY_HOME
     * intent and does not finish this activity. Otherwise the dispatcher handles back, and the
     * slide-out-to-bottom exit matches Starter's bottom entry.
     */
    @Override
    public void onBackPressed() {
        if (getArgs().previousScreenType == AnalyticsPreviousScreenType.TUTORIAL) {

            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(intent);

        } else {

            getOnBackPressedDispatcher().onBackPressed();

            overridePendingTransition(
                    R.anim.no_animation,
                    R.anim.slide_out_to_bottom
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        k_2.h(wi.a_2.a(pk.a_2.a), "Login", "Login");
    }

    public final void signInWithApple() {
        final String providerId = "apple.com";
        k_2.e(wi.a_2.a(pk.a_2.a),
                providerId,
                getArgs().previousScreenType);

        // The builder for "apple.com" gets email and name scopes, but it is only built if no
        // pending result exists.
        OAuthProvider.Builder providerBuilder = OAuthProvider.newBuilder(providerId);
        List<String> scopes = k0_2.l(new String[]{"email", "name"});

        providerBuilder.setScopes(
                new ArrayList<>(scopes)
        );

        // Check for existing Apple Sign In attempts
        Task pendingResultTask = auth.getPendingAuthResult();

        // A non-null pending task means a provider sign-in started earlier has not been consumed
        // yet. Finishing it, with indices 8 and 9, avoids starting a second flow. Fresh flows
        // report to indices 10 and 11 on the main thread.
        if (pendingResultTask != null) {
            // There's something already here! Finish the sign-in for your user.
            pendingResultTask.addOnSuccessListener(new LoginCallbacks(this, 8))
                    .addOnFailureListener(new LoginCallbacks(this, 9));

        } else {

            // There's no pending result so you need to start the sign-in flow.
            Task<AuthResult> signInTask =
                    auth.startActivityForSignInWithProvider(this, providerBuilder.build());
            signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginCallbacks(this, 10));
            signInTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LoginCallbacks(this, 11));
        }
    }

    public final void signInWithFacebook() {
        // The same request code from this offset is used for the instance callback, the static
        // callback and startActivityForResult. That is how the result forwarded by
        // onActivityResult reaches both handlers.
        final CallbackManagerImpl.RequestCodeOffset requestCodeOffset = CallbackManagerImpl.RequestCodeOffset.Login;
        k_2.e(wi.a_2.a(pk.a_2.a),
                "facebook.com",
                getArgs().previousScreenType);

        LoginViewModel vm = getViewModel();
        LoginManager loginManager = LoginManager.getInstance();
        CallbackManager callbackManager = vm.callbackManager;
        LoginCallback callback = new LoginCallback(vm);
        // Only CallbackManagerImpl offers registerCallback. Any other CallbackManager makes this
        // method throw before a request is built, logged or started.
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).registerCallback(
                    requestCodeOffset.toRequestCode(),
                    (resultCode, data) -> loginManager.onActivityResult(resultCode, data, callback)
            );
        } else {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }

        // Build the read-permission login request and start FacebookActivity with it
        LoginManager readLoginManager = LoginManager.getInstance();
        // Every permission is checked before the configuration is built. A publish or manage
        // permission aborts with FacebookException, so only read permissions reach the request.
        Collection<String> permissions = k0_2.k(new String[]{"public_profile", "email"});
        for (String permission : permissions) {
            if (LoginManager.isPublishPermission(permission)) {
                throw new FacebookException("Cannot pass a publish or manage permission (" + permission
                        + ") to a request for read authorization");
            }
        }
        // The configuration supplies the permissions, nonce and code verifier that the request
        // below is built from.
        LoginConfiguration loginConfig = new LoginConfiguration(permissions);
        Log.w(LoginManager.class.toString(),
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");

        // S256 is tried first. If generating the challenge throws FacebookException, the code
        // falls back to PLAIN, where the challenge is the verifier itself.
        CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
        String codeChallenge;
        try {
            codeChallenge = PKCEUtil.generateCodeChallenge(loginConfig.getCodeVerifier(), codeChallengeMethod);
        } catch (FacebookException e) {
            codeChallengeMethod = CodeChallengeMethod.PLAIN;
            codeChallenge = loginConfig.getCodeVerifier();
        }

        Set<String> permissionSet = CollectionsKt.toSet(loginConfig.getPermissions());
        String applicationId = FacebookSdk.getApplicationId();
        // A fresh random authId marks this attempt. The start log and any failure log are both
        // tied to it through the request.
        String authId = UUID.randomUUID().toString();
        LoginClient.Request request = new LoginClient.Request(
                LoginBehavior.NATIVE_WITH_FALLBACK,
                permissionSet,
                DefaultAudience.FRIENDS,
                "rerequest",
                applicationId,
                authId,
                LoginTargetApp.FACEBOOK,
                loginConfig.getNonce(),
                loginConfig.getCodeVerifier(),
                codeChallenge,
                codeChallengeMethod);
        // Marked as a re-request only when an active access token already exists.
        request.setRerequest(com.facebook.AccessToken.isCurrentAccessTokenActive());
        request.setMessengerPageId(null);
        // Stays false unless startActivityForResult returns normally.
        boolean started = false;
        request.setResetMessengerState(false);
        request.setFamilyLogin(false);
        request.setShouldSkipAccountDeduplication(false);

        LoginLogger logger = new LoginLogger(this, applicationId);
        if (logger != null) {
            // setFamilyLogin(false) runs just above, so this picks "fb_mobile_login_start".
            String eventName = request.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
            // The logger adds the login behavior, request code, permissions, audience and target app.
            logger.logStartLogin(request, eventName);
        }

        int staticRequestCode = requestCodeOffset.toRequestCode();
        CallbackManagerImpl.Callback resultHandler = (resultCode, data) -> readLoginManager.onActivityResult(resultCode, data);
        // A static callback is registered too, under the same request code. It calls
        // LoginManager.onActivityResult without the view model's LoginCallback.
        CallbackManagerImpl.registerStaticCallback(staticRequestCode, resultHandler);

        Intent intent = new Intent();
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        // The intent action is the login behavior name, here NATIVE_WITH_FALLBACK. The request
        // itself travels as a Parcelable inside a Bundle under
        // "com.facebook.LoginFragment:Request".
        intent.setAction(request.getLoginBehavior().toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        // The launch is tried only if the package manager resolves the intent. Both an unresolved
        // intent and an ActivityNotFoundException leave started false.
        if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, requestCodeOffset.toRequestCode());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // On failure the attempt is logged as complete with code ERROR and try_login_activity "0".
        // The exception is then thrown to whoever called this method.
        if (!started) {
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            if (logger != null) {
                HashMap<String, String> loggingExtras = new HashMap<>();
                loggingExtras.put("try_login_activity", "0");
                logger.logCompleteLogin(request.getAuthId(), loggingExtras, LoginClient.Result.Code.ERROR, null, exception,
                        request.isFamilyLogin() ? "foa_mobile_login_complete" : "fb_mobile_login_complete");
            }
            throw exception;
        }
    }

    public final void signInWithTwitter() {
        final String providerId = "twitter.com";
        k_2.e(wi.a_2.a(pk.a_2.a),
                providerId,
                getArgs().previousScreenType);

        // The same flow as signInWithApple, but for "twitter.com" and with no scopes. Pending
        // results go to indices 12 and 13, fresh flows to 14 and 15 on the main thread.
        OAuthProvider.Builder providerBuilder = OAuthProvider.newBuilder(providerId);

        // Check for existing Twitter Sign In attempts
        Task pendingResultTask = auth.getPendingAuthResult();

        if (pendingResultTask != null) {
            // There's something already here! Finish the sign-in for your user.
            pendingResultTask.addOnSuccessListener(new LoginCallbacks(this, 12))
                    .addOnFailureListener(new LoginCallbacks(this, 13));

        } else {

            // There's no pending result so you need to start the sign-in flow.
            Task<AuthResult> signInTask =
                    auth.startActivityForSignInWithProvider(this, providerBuilder.build());
            signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoginCallbacks(this, 14));
            signInTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LoginCallbacks(this, 15));
        }
    }

    /**
     * The loader is hidden first for every error. The collision branch shows it again before
     * starting the email lookup, and this method does not hide it afterwards.
     */
    public final void handleLoginError(final Throwable error) {
        ((ConstraintLayout) getBinding().loaderView.u).setVisibility(View.GONE);

        // Branches in order: a collision that carries an email; a collision without one, which
        // gets the generic message; a localized message exactly equal to "Max devices number
        // reached"; then everything else, including a null error.
        if (error instanceof FirebaseAuthUserCollisionException) {
            final FirebaseAuthUserCollisionException collisionException = (FirebaseAuthUserCollisionException) error;
            if (collisionException.getEmail() != null) {
                SnackbarUtilsKt.showSnackbar(this, R.string.login_activity_email_exists_error,
                        null, 0, null, null, 30);
                ((ConstraintLayout) getBinding().loaderView.u).setVisibility(View.VISIBLE);
                LoginViewModel viewModel = getViewModel();
                String email = collisionException.getEmail();

                // Look up the sign-in methods already registered for this email
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                // The sign-in methods registered for the colliding email are fetched, and the
                // result goes to AuthProviderListener with the view model and index 0.
                firebaseAuth.fetchSignInMethodsForEmail(email).addOnCompleteListener(
                        new AuthProviderListener(viewModel, 0));
            } else {
                SnackbarUtilsKt.showSnackbar(this, R.string.generic_error_text,
                        null, 0, null, null, 30);
            }

        } else if (Objects.equals(error != null ? error.getLocalizedMessage() : null,
                "Max devices number reached")) {

            SnackbarUtilsKt.showSnackbar(this, R.string.login_activity_max_devices_reached,
                    null, 0, null, null, 30);

        } else {

            SnackbarUtilsKt.showSnackbar(this, R.string.generic_error_text,
                    null, 0, null, null, 30);

        }
    }

    /**
     * Arguments passed through the launching intent.
     */
    public final Args getArgs() {
        // Returns the Args that Starter put in the launching intent. The cast expects the delegate
        // to yield an Args instance.
        return (Args) argsProperty.getValue();
    }

    public final LoginBinding getBinding() {
        return (LoginBinding) binding.getValue();
    }

    public final LoginViewModel getViewModel() {
        LoginViewModel vm = viewModel;
        return vm;
    }

    /**
     * Object that handles starting the {@link LoginActivity}.
     */
    public static final class Starter {
        /**
         * The marker argument is ignored. The one shared instance is created with null in the
         * static block.
         */
        public Starter(DefaultConstructorMarker marker) {
        }

        /**
         * Starts the activity with the given params.
         *
         * @param activity           the activity that starts the login screen.
         * @param args               the arguments used to configure behaviour in the activity
         * @param animatorTransition slide in from the bottom if true, or slide in from the right if false
         */
        public final void start(final FragmentActivity activity, final Args args, final boolean animatorTransition) {

            final Context context = activity;

            final Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("LoginActivity::args", args);
            // startActivity runs before overridePendingTransition, which only affects the
            // transition if called right after starting the activity.
            context.startActivity(intent);
            final int enterAnimation;
            final int exitAnimation;

            // The bottom entry pairs with onBackPressed's slide-out-to-bottom exit.
            if (animatorTransition) {
                enterAnimation = R.anim.slide_in_from_bottom;
                exitAnimation = R.anim.no_animation;
            } else {
                enterAnimation = R.anim.slide_in_from_right;
                exitAnimation = R.anim.slide_out_to_left;
            }

            activity.overridePendingTransition(enterAnimation, exitAnimation);
        }

        public static void start$default(Starter starter, FragmentActivity activity, Args args,
                                         boolean animatorTransition, int mask) {
            // This bridges a Kotlin default argument: bit value 4 in mask means animatorTransition
            // was left out, and it then defaults to true. Example: mask 4 with false passed still
            // slides in from the bottom; mask 0 keeps the value passed.
            starter.start(activity, args, (mask & 4) != 0 ? true : animatorTransition);
        }
    }

    /**
     * Arguments used to configure {@link LoginActivity} behaviour: the type of screen from which the
     * authentication request originated and an optional background image resource.
     */
    public static final class Args implements ScreenArgs {

        public static final Parcelable.Creator<Args> CREATOR = new ArgsCreator();

        /**
         * Must be non-null: hashCode and writeToParcel call methods on it and would throw
         * NullPointerException.
         */
        public final AnalyticsPreviousScreenType previousScreenType;

        /**
         * Nullable. It is parceled with a presence flag so that null survives the round trip.
         */
        public final Integer backgroundImageRes;

        /**
         * Creates an instance of {@link LoginActivity.Args}
         *
         * @param previousScreenType The type of screen from which the authentication request originated.
         * @param backgroundImageRes The background to use for this screen.
         */
        public Args(
                AnalyticsPreviousScreenType previousScreenType,
                Integer backgroundImageRes) {

            this.previousScreenType = previousScreenType;
            this.backgroundImageRes = backgroundImageRes;
        }

        /**
         * Creates an instance of {@link LoginActivity.Args} without a background image.
         */
        public Args(
                AnalyticsPreviousScreenType previousScreenType,
                Integer backgroundImageRes,
                int mask) {
            this(previousScreenType, null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Args)) {
                return false;
            }
            Args args = (Args) other;
            // Compared by reference, which is exact for enum constants because each has one
            // instance.
            if (this.previousScreenType != args.previousScreenType) {
                return false;
            }
            if (!Objects.equals(this.backgroundImageRes, args.backgroundImageRes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with a null resource the hash is the type's hash times 31. Since Integer's
            // hash is its value, a resource of 7 adds 7 to that.
            int result = this.previousScreenType.hashCode() * 31;
            Integer num = this.backgroundImageRes;
            return result + (num == null ? 0 : num.hashCode());
        }

        @Override
        public String toString() {
            return "Args(previousScreenType=" + this.previousScreenType + ", backgroundImageRes=" + this.backgroundImageRes + ')';
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            // Written as the enum name, then a 0/1 presence flag, then the value only if present.
            // createFromParcel reads the fields in the same order. Example: null writes name and
            // 0; 5 writes name, 1 and 5.
            out.writeString(this.previousScreenType.name());
            Integer num = this.backgroundImageRes;
            if (num == null) {
                out.writeInt(0);
                return;
            }
            out.writeInt(1);
            out.writeInt(num);
        }

        public static final class ArgsCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Arguments are evaluated left to right, so the name is read before the flag, and
                // the value only when the flag is nonzero. An unknown name makes valueOf throw
                // IllegalArgumentException.
                return new Args(AnalyticsPreviousScreenType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }

            @Override
            public Object[] newArray(int size) {
                return new Args[size];
            }
        }
    }

    /**
     * Holds the single property reference for "args". It is filled in the static block, which runs
     * before any instance exists, and the instance initializer then passes it to provideDelegate.
     */
    public static final KProperty[] delegatedProperties;
    static {

        final KProperty[] properties = new KProperty[1];

        properties[0] =
                new PropertyReference1Impl(
                        LoginActivity.class,
                        "args",
                        "getArgs()Lart/splashy/splashy/features/views/login/views/LoginActivity$Args;",
                        0
                );
        delegatedProperties = properties;
        starter = new Starter(null);
    }

    /**
     * The shared launcher entry point, assigned in the static block above.
     */
    public static final Starter starter;

    {
        // The instance initializer runs during construction, so auth, argsProperty and
        // loginLauncher are all set before any lifecycle method.
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        this.auth = auth;

        this.argsProperty = new ParcelableArgument<Args>(
                "LoginActivity::args",
                null
                )
                .provideDelegate(this, LoginActivity.delegatedProperties[0]);

        final ActivityResultLauncher<Intent> l =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new LoginCallbacks(this, 0)
                );

        this.loginLauncher = l;
    }
}
