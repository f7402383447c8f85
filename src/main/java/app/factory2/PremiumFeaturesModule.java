package app.factory2;

/** The module the login screen's features adapter is provided from (SwitchingProvider); loginmodule.LoginActivityModule is it. */
public interface PremiumFeaturesModule {
}
