package app.premium;

/** Dagger module of the premium screen: its view model factory (ScreenProviderFactory) and features adapter (FeatureProvider); it holds no state. */
public final class BuyPremiumModule implements PremiumFeaturesModule {
}
