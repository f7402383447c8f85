/*
 * Fills a SignOutDialogFragment's sign-out use case from providers on the application component.
 */
package app.di;

import app.settings2.AnonymousUserCreator;
import app.settings2.LogoutUseCase;

import app.dialog.SignOutDialogFragment;

import favorites.FavoritePhotoHolder;

import injection.Injector;

public final class DialogInjector implements Injector {
    public final AppComponent component;

    public DialogInjector(AppComponent component, SignOutDialogFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // An argument that is not a SignOutDialogFragment throws ClassCastException here.
        injectBindings((SignOutDialogFragment) instance);
    }

    private SignOutDialogFragment injectBindings(SignOutDialogFragment instance) {
        // Each inject builds a new LogoutUseCase from the session store, a new
        // AnonymousUserCreator over the context and the promo-code and settings repositories, and
        // a new FavoritePhotoHolder over the subscription use case.
        instance.signOutUseCase = new LogoutUseCase(this.component.sessionStore.get(), new AnonymousUserCreator(this.component.context.get(), this.component.promoCodeRepository.get(), this.component.firebaseSettingsRepository.get()), new FavoritePhotoHolder(this.component.subscriptionUseCase.get()));
        return instance;
    }
}
