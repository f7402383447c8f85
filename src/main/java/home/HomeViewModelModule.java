package home;

import factory.FactoryModule;
import factory.MainModule;

/** Dagger module of the home screen (MainActivityComponent): its tab fragments, pager adapter and view model factory; it holds no state. */
public final class HomeViewModelModule implements MainModule, FactoryModule {
}
