package app.billing;

import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import java.util.ArrayList;
import java.util.List;

/** A plan that the store sells: its SKU and whether it is a subscription ("subs") or a one-time product ("inapp"). */
public final class StoreProduct {
    public final String sku;
    public final Type type;

    public StoreProduct(String sku, Type type) {
        this.sku = sku;
        this.type = type;
    }

    /** The plans of the settings: the Android subscription plan ids, then the Android product plan ids. */
    public static List<StoreProduct> of(SplashySettings settings) {
        List<StoreProduct> products = new ArrayList<>();
        PremiumUserSettings premium = settings.getPremium();
        if (premium != null) {
            for (String sku : premium.getAndroidSubscriptionPlanIds()) {
                products.add(new StoreProduct(sku, Type.SUBSCRIPTION));
            }
            for (String sku : premium.getAndroidProductPlanIds()) {
                products.add(new StoreProduct(sku, Type.PRODUCT));
            }
        }
        return products;
    }

    public enum Type {
        SUBSCRIPTION("subs"),
        PRODUCT("inapp");

        public final String skuType;

        Type(String skuType) {
            this.skuType = skuType;
        }
    }
}
