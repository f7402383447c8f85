package om;

import java.util.Comparator;

/** Stand-in for the gRPC registry's order of channel providers (R8 name; gRPC is not in the build): by priority. */
public final class o0_2 implements Comparator<n0_2> {
    public o0_2(p0_2 registry) {
    }

    @Override
    public int compare(n0_2 first, n0_2 second) {
        return Integer.compare(first.c(), second.c());
    }
}
