package core;

/** Stand-in for a library internal that the R8 jumble app.binding.ExpandableCellBinding reaches in a non-app branch (a Dagger provider graph of the ad SDK): a factory that keeps what it is built from and provides it. */
public final class CompositeFactory implements ValueProvider<Object> {
    public final Object[] parts;

    public CompositeFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        this.parts = new Object[] {p0, p1, p2, p3, p4, p5};
    }

    @Override
    public Object get() {
        return parts;
    }
}
