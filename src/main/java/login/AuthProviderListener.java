/*
 * Routes sign-in results into the LoginViewModel. As a Task completion listener, it turns a
 * Firebase sign-in-method lookup into either a SignInWithProvider state or an error. As an RxJava
 * Consumer, it receives error values and hands them to handleError. Both paths act only through
 * the view model, so its LiveData carries the outcome.
 */
package login;

import art.splashy.splashy.data.models.helper.AuthProviderType;

import com.google.firebase.auth.SignInMethodQueryResult;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import loginstate.LoginState;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AuthProviderListener implements OnCompleteListener, Consumer {
    public final int caseId;
    public final LoginViewModel viewModel;

    public AuthProviderListener(LoginViewModel loginViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = loginViewModel;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        // An unsuccessful task reports its exception, or a Throwable with an empty message.
        if (task.isSuccessful()) {
            SignInMethodQueryResult providersResponse = (SignInMethodQueryResult) task.getResult();
            List<String> providers = providersResponse != null ? providersResponse.getSignInMethods() : null;
            // Only the first listed sign-in method is used. An empty or null list, or a null
            // result, falls through to the error path below.
            String providerId = providers != null ? CollectionsKt.firstOrNull(providers) : null;
            if (providerId == null) {
                loginViewModel.handleError(new Throwable(""));
            } else {
                loginViewModel.data.setValue(new LoginState.SignInWithProvider(AuthProviderType.Companion.getTypeFromId(providerId)));
            }
        } else {
            Exception exception = task.getException();
            loginViewModel.handleError(exception != null ? exception : new Throwable(""));
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        // Every case id ends the same way: the value is cast to Throwable and passed to
        // handleError, so a non-Throwable value throws ClassCastException.
        switch (this.caseId) {
            case 1:
                LoginViewModel loginViewModel = this.viewModel;
                Throwable throwable = (Throwable) value;
                loginViewModel.handleError(throwable);
                return;
            default:
                LoginViewModel currentViewModel = this.viewModel;
                Throwable error = (Throwable) value;
                currentViewModel.handleError(error);
                return;
        }
    }
}
