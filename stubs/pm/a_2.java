package pm;

import android.content.Context;

import om.l0_2;
import om.m0_2;

/** Stand-in for gRPC's Android channel builder (R8 name; gRPC is not in the build): b the app context, a() builds through the builder it wraps. */
public final class a_2 {
    private final m0_2 builder;
    public Context b;

    public a_2(m0_2 builder) {
        this.builder = builder;
    }

    public l0_2 a() {
        return builder.a();
    }
}
