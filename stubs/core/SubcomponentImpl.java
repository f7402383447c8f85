package core;

import com.google.android.gms.internal.ads.dp_2;
import com.google.android.gms.internal.ads.ep_2;
import com.google.android.gms.internal.ads.of_2;
import com.google.android.gms.internal.ads.p8_2;
import com.google.android.gms.internal.ads.tg_2;
import com.google.android.gms.internal.ads.vf_2;

import callbacks.IndexedCallback;

/** Stand-in for a library internal that the R8 jumble app.binding.PriceCardBinding reaches in a non-app branch: the ad SDK's subcomponent; it keeps the modules it is built from. */
public final class SubcomponentImpl extends Subcomponent {
    public final Object[] modules;

    public SubcomponentImpl(AppComponent component, of_2 a, vf_2 b, p8_2 c, dp_2 d, tg_2 e, IndexedCallback f,
            ListenerModule listeners, TargetModule target, ep_2 g, Object h, RequestModule request,
            EnvironmentModule environment) {
        this.modules = new Object[] {component, a, b, c, d, e, f, listeners, target, g, h, request, environment};
    }
}
