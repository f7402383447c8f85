package core;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's component that the R8 jumbles PriceCardBinding and ExpandableCellBinding keep; the providers ExpandableCellBinding reads. */
public class AppComponent {
    public ValueProvider<RuntimeInfo> runtimeInfoProvider;
    public ValueProvider<RuntimeFlags> runtimeFlagsProvider;
    public ValueProvider<Executor> executorProvider;
    public ValueProvider<TaskRunner> taskRunnerProvider;
    public ValueProvider<SettingsStore> settingsProvider;
}
