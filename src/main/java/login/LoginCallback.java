/*
 * Adapts Facebook login outcomes to the view model. Cancellation and errors become handleError
 * calls. A successful login's access token is turned into a Firebase Facebook credential for
 * signInWithCredential.
 */
package login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FacebookAuthProvider;

public final class LoginCallback implements FacebookCallback {
    public final LoginViewModel viewModel;

    public LoginCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // com.facebook.FacebookCallback
    public void onCancel() {
        // Cancellation carries no exception, so a Throwable with a null message is sent, which
        // still emits a Failure state.
        this.viewModel.handleError(new Throwable());
    }

    @Override // com.facebook.FacebookCallback
    public void onError(FacebookException facebookException) {
        this.viewModel.handleError(facebookException);
    }

    @Override // com.facebook.FacebookCallback
    public void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        LoginViewModel loginViewModel = this.viewModel;
        String token = loginResult.getAccessToken().getToken();
        loginViewModel.signInWithCredential(FacebookAuthProvider.getCredential(token));
    }
}
