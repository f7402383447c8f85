/*
 * Injects SignOutConfirmationActivity with a view model factory that depends on a logout use case.
 * The logout use case is built from the session store plus the two providers assigned just before
 * it, the anonymous user creator and the favourite photo holder, so those assignments must stay
 * first. Only the final factory is wrapped with DoubleCheck, so repeated injections get the same
 * instance.
 */
package app.di;

import art.splashy.splashy.features.views.sign_out_confirmation.views.SignOutConfirmationActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import favorites.FavoritePhotoHolder;
import app.di3.ProviderFactory;
import app.factory3.ViewModelFactory;
import signout.SignOutConfirmationActivityModule;
import signoutfactory.SignOutConfirmationViewModelFactory;
import app.settings2.AnonymousUserCreator;
import app.settings2.LogoutUseCase;

public final class SignOutConfirmationActivityComponent implements AndroidInjector<SignOutConfirmationActivity> {

  public final AppComponent appComponent;

  public Provider<AnonymousUserCreator> viewModelFactory;

  public Provider<FavoritePhotoHolder> presenterProvider;

  public Provider<LogoutUseCase> logoutUseCase;

  public Provider<SignOutConfirmationViewModelFactory> viewModel;

  @Override
  public void inject(SignOutConfirmationActivity instance) {
    instance.viewModelFactory = viewModel.get();
  }

  public SignOutConfirmationActivityComponent(AppComponent appComponent,
      SignOutConfirmationActivityModule signOutConfirmationActivityModule,
      SignOutConfirmationActivity arg, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    // Yields an AnonymousUserCreator, built with the same arguments as settingsProvider in
    // LoginActivityComponent.
    this.viewModelFactory =
        new app.di2.ProviderFactory(
            appComponent.context, appComponent.promoCodeRepository, appComponent.firebaseSettingsRepository, 10);
    // Yields the FavoritePhotoHolder that logoutUseCase reads.
    this.presenterProvider = new ProviderFactory(appComponent.subscriptionUseCase, 8);
    this.logoutUseCase = new app.di2.ProviderFactory(appComponent.sessionStore, viewModelFactory, presenterProvider, 11);
    this.viewModel =
        DoubleCheck.provider(
            new ViewModelFactory(
                signOutConfirmationActivityModule, appComponent.rxBus, logoutUseCase));
  }
}
