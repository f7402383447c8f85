package media.analytics;

/** Stand-in for a dependency-graph internal of the ad SDK that media.analytics.ProviderFactory (an R8 copy of Dagger factories, reached from the jumble app.binding.ExpandableCellBinding) builds or casts to; play-services-ads is not served: it keeps the six parts it is built from. */
public class Pipeline {
    public final Object[] parts;

    public Pipeline() {
        this.parts = new Object[0];
    }

    public Pipeline(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.parts = new Object[] {a, b, c, d, e, f};
    }
}
