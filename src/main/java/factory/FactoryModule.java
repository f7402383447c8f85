package factory;

/** The module the home screen's pager adapter is provided from (app.user.ScreenProvider); home.HomeViewModelModule is it. */
public interface FactoryModule {
}
