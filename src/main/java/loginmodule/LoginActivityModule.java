package loginmodule;

/** Dagger module of the login screen: its features adapter (SwitchingProvider) and view model factory (ScreenProviderFactory); it holds no state. */
public final class LoginActivityModule implements app.factory2.BillingManager, app.factory2.PremiumFeaturesModule {
}
