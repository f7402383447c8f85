package om;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/** Stand-in for gRPC's provider loader (R8 name; gRPC is not in the build): the providers that the class loader declares or that are built in, and can work here. */
public final class a1_2 {
    private a1_2() {
    }

    public static List<n0_2> a(Class<n0_2> type, List<Class<?>> builtIn, ClassLoader loader, p0_2.a_2 check) {
        List<n0_2> found = new ArrayList<>();
        for (n0_2 provider : ServiceLoader.load(type, loader)) {
            found.add(provider);
        }
        for (Class<?> providerClass : builtIn) {
            try {
                found.add(type.cast(providerClass.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        List<n0_2> usable = new ArrayList<>();
        for (n0_2 provider : found) {
            if (check.a(provider)) {
                usable.add(provider);
            }
        }
        return usable;
    }
}
