package factories;

/** The module the history view model factory is provided from (BaseGridViewModelProvider); HistoryFragmentModule is it. */
public interface FactoryModule {
}
