package app.promo;

/** The module the redeem-coupon view model factory is provided from (FeatureProvider); app.profile.ProfileModule is it. */
public interface PromoCodeModule {
}
