package media.analytics;

/** Stand-in for a dependency-graph internal of the ad SDK that media.analytics.ProviderFactory (an R8 copy of Dagger factories, reached from the jumble app.binding.ExpandableCellBinding) builds or casts to; play-services-ads is not served: the graph's shared task dispatcher. */
public final class ModuleConstants {
    public static TaskDispatcher dispatcher = new TaskDispatcher();

    private ModuleConstants() {
    }
}
