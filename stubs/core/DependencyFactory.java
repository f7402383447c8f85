package core;

/** Stand-in for a library internal that the R8 jumble app.binding.ExpandableCellBinding reaches in a non-app branch (a Dagger provider graph of the ad SDK): a factory that keeps what it is built from and provides it. */
public final class DependencyFactory implements ValueProvider<Object> {
    public final Object[] parts;

    public DependencyFactory(Object p0, Object p1) {
        this.parts = new Object[] {p0, p1};
    }

    @Override
    public Object get() {
        return parts;
    }
}
