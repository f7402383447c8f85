package app.premium;

/** The module the premium features adapter is provided from (FeatureProvider); BuyPremiumModule is it. */
public interface PremiumFeaturesModule {
}
