package core;

/** Stand-in for a library internal that the R8 jumble app.binding.ExpandableCellBinding reaches in a non-app branch (a Dagger provider graph of the ad SDK): the default constant factory. */
public final class ConstantFactories {
    public static final ConstantFactory DEFAULT = new ConstantFactory(null);

    private ConstantFactories() {
    }
}
