package factory;

/** The module the home screen's tab fragments and view model factory are provided from (ProviderFactory, HomeViewModelFactory); home.HomeViewModelModule is it. */
public interface MainModule {
}
