package app.di;

/** The history module: SwitchingProvider and FeatureProvider build the history use cases for it; it holds nothing. */
public final class HistoryModule {
}
