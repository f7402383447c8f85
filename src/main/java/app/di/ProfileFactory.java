/*
 * Builds a ProfileInjector for each RedeemCouponBottomSheet. create casts and null-checks the
 * sheet, then pairs the component with a fresh ProfileModule.
 */
package app.di;

import app.coupon.RedeemCouponBottomSheet;
import app.profile.ProfileModule;
import injector.AndroidInjector;

import java.util.Objects;

public final class ProfileFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        RedeemCouponBottomSheet sheet = (RedeemCouponBottomSheet) instance;
        Objects.requireNonNull(sheet);
        return new ProfileInjector(this.component, new ProfileModule(), sheet, (EmptyModule) null);
    }
}
