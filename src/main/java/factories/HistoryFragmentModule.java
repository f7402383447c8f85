package factories;

/** Dagger module of the history tab: its view model factory (BaseGridViewModelProvider); it holds no state. */
public final class HistoryFragmentModule implements FactoryModule {
}
