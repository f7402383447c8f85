package core;

/** Stand-in for a library internal that the R8 jumble app.binding.ExpandableCellBinding reaches in a non-app branch (a Dagger provider graph of the ad SDK): a factory that keeps what it is built from and provides it. */
public final class FlagsFactory implements ValueProvider<Object> {
    public final Object[] parts;

    public FlagsFactory(Object p0, Object p1, Object p2) {
        this.parts = new Object[] {p0, p1, p2};
    }

    @Override
    public Object get() {
        return parts;
    }
}
