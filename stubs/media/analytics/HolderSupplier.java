package media.analytics;

/** Stand-in for a dependency-graph internal of the ad SDK that media.analytics.ProviderFactory (an R8 copy of Dagger factories, reached from the jumble app.binding.ExpandableCellBinding) builds or casts to; play-services-ads is not served: a provider of the module that holds the current ad request. */
public class HolderSupplier implements Provider<Object> {
    public final Module module;

    public HolderSupplier(Module module) {
        this.module = module;
    }

    public static final class Module {
        public final Object request;

        public Module(Object request) {
            this.request = request;
        }
    }

    @Override
    public Object get() {
        return module;
    }
}
