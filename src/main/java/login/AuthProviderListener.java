package login;

import art.splashy.splashy.data.models.helper.AuthProviderType;

import auth.ProvidersResponse;

import collections.RandomPicker;

import functions.ResultConsumer;

import java.util.List;

import loginstate.LoginState;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Works as a Task completion listener and as an Rx error consumer. Every case id of accept routes
 * the Throwable to handleError in the same way.
 */
public final class AuthProviderListener implements OnCompleteListener, ResultConsumer {
    public final int caseId;
    public final LoginViewModel viewModel;

    public AuthProviderListener(LoginViewModel loginViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = loginViewModel;
    }

    @Override // tasks.OnCompleteListener
    public void onComplete(Task task) {
        LoginViewModel loginViewModel = this.viewModel;
        // An unsuccessful task is dropped, with no state and no error emitted.
        if (task.isSuccessful()) {
            ProvidersResponse providersResponse = (ProvidersResponse) task.getResult();
            List<String> providers = providersResponse != null ? providersResponse.getProviders() : null;
            // A null response, a null list or a null pick all report a Throwable with an empty
            // message.
            String providerId = providers != null ? RandomPicker.pick(providers) : null;
            if (providerId == null) {
                loginViewModel.handleError(new Throwable(""));
            } else {
                loginViewModel.data.i(new LoginState.ProviderLoaded(AuthProviderType.Companion.getTypeFromId(providerId)));
            }
        }
    }

    @Override // functions.ResultConsumer
    public void accept(Object value) {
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
