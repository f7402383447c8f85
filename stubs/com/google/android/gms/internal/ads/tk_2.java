package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.PriceCardBinding builds in its ad branch. h checks that a module was set before the subcomponent is built. */
public final class tk_2 {
    private tk_2() {
    }

    public static void h(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
