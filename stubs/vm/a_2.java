package vm;

import om.c_2;

/** Stand-in for gRPC's stub calls (R8 name; gRPC is not in the build): a the call option that says how a stub calls, a_3 its values. */
public final class a_2 {
    public static final c_2.a_2<a_3> a = new c_2.a_2<>("stub type");

    private a_2() {
    }

    public enum a_3 {
        ASYNC
    }
}
