package app.profile;

/** Dagger module of the redeem-coupon sheet: its view model factory (FeatureProvider); it holds no state. */
public final class ProfileModule implements app.promo.PromoCodeModule {
}
