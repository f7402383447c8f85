package ae;

/** Stand-in for the library class whose nested state type ae.f_2 keeps (see f_2). */
public final class n_2 {
    private n_2() {
    }

    /** The state that ae.f_2 applies again after its view is rebuilt. */
    public static final class d_2 {
    }
}
