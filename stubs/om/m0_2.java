package om;

import java.util.concurrent.TimeUnit;

/** Stand-in for gRPC's channel builder (R8 name; gRPC is not in the build): c() plain text, b(time, unit) keep-alive, a() builds. */
public abstract class m0_2 {
    public abstract m0_2 c();

    public abstract m0_2 b(long time, TimeUnit unit);

    public abstract l0_2 a();
}
