package app.sources;

/** Dagger module of the purchase successful screen: its sources view model factory (SwitchingProvider); it holds no state. */
public final class SourcesModule {
}
