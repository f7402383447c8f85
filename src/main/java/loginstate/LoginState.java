package loginstate;

import android.content.Intent;

import art.splashy.splashy.data.models.helper.AuthProviderType;

/**
 * What the login screen shows: LoginViewModel posts these and LoginCallbacks acts on each.
 */
public abstract class LoginState {
    private LoginState() {
    }

    /** A sign-in is under way: the loader shows. */
    public static final class Loading extends LoginState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Failure extends LoginState {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }

    /** The Google sign-in intent is to be launched. */
    public static final class LaunchIntent extends LoginState {
        public final Intent intent;

        public LaunchIntent(Intent intent) {
            this.intent = intent;
        }
    }

    /** Signed in, and the user goes on to the premium purchase screen. */
    public static final class PremiumLoginSuccess extends LoginState {
        public static final PremiumLoginSuccess INSTANCE = new PremiumLoginSuccess();

        private PremiumLoginSuccess() {
        }
    }

    public static final class LoginSuccess extends LoginState {
        public static final LoginSuccess INSTANCE = new LoginSuccess();

        private LoginSuccess() {
        }
    }

    /** The email is registered with another provider: sign in with that one. */
    public static final class SignInWithProvider extends LoginState {
        public final AuthProviderType provider;

        public SignInWithProvider(AuthProviderType provider) {
            this.provider = provider;
        }
    }
}
