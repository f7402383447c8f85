package injection;

/** Dagger module of the settings tab: its adapter (SwitchingProvider), layout manager (FeatureProvider) and view model factory (DependencyProvider); it holds no state. */
public final class SettingsModule implements AlbumModule {
}
