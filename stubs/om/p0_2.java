package om;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for gRPC's registry of channel providers (R8 name; gRPC is not in the build): d the one registry once built,
 * c its log, a the providers found, b them in order; a() the providers that are built in (none here); a_2 tells the
 * loader (a1_2) whether a provider can work here.
 */
public final class p0_2 {
    public static p0_2 d;
    public static final Logger c = Logger.getLogger(p0_2.class.getName());

    public final LinkedHashSet<n0_2> a = new LinkedHashSet<>();
    public List<n0_2> b = Collections.emptyList();

    public static List<Class<?>> a() {
        return Collections.emptyList();
    }

    public static final class a_2 {
        public a_2(Object unused) {
        }

        public boolean a(n0_2 provider) {
            return provider.b();
        }
    }
}
