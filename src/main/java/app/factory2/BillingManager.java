package app.factory2;

/** The module the login view model factory is provided from (ScreenProviderFactory); loginmodule.LoginActivityModule is it. */
public interface BillingManager {
}
