package dd;

/** Stand-in for a Facebook SDK app-events listener (R8 name; the SDK is not served) that waits for the gatekeepers; with none fetched here, nothing is switched on. */
public final class n_2 implements rd.l_2.a_2 {
    @Override
    public void a() {
    }
}
