package app.di;

import cells.CellsFragment;
import cellsdata.CellsInteractor;
import cellsdata.CellsRepository;
import cellsfactory.CellsControllerFactory;
import cellsmodule.CellsFragmentModule;
import cellsrouter.CellsRouter;
import cellsui.CellsController;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import home.ModuleProvider;
import javax.inject.Provider;
import providers.ProviderFactory;
import switching.SwitchingFactory;
import wallpaper.WallpaperConfigProvider;

/**
 * Injector for the cells fragment. The controller and router are memoized, so repeated inject
 * calls reuse them.
 */
public final class DetailsComponent implements AndroidInjector<CellsFragment> {

  public final AppComponent appComponent;

  public Provider<CellsRepository> cellsRepository;

  public Provider<WallpaperConfigProvider> wallpaperConfigProvider;

  public Provider<CellsInteractor> cellsInteractor;

  public Provider<CellsController> controllerProvider;

  public Provider<CellsRouter> routerProvider;

  @Override
  public void inject(CellsFragment instance) {
    instance.controller = controllerProvider.get();
    instance.router = routerProvider.get();
  }

  public DetailsComponent(AppComponent appComponent, CellsFragmentModule cellsFragmentModule,
      CellsFragment arg, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    this.cellsRepository = new ProviderFactory(appComponent.sourcesRepository, 12);
    this.wallpaperConfigProvider = new ProviderFactory(appComponent.remoteConfigRepository, 15);
    // wallpaperConfigProvider is read here as a field value, so it must be assigned first.
    this.cellsInteractor =
        new SwitchingFactory(appComponent.rxBus, appComponent.sessionStore, wallpaperConfigProvider, 7);
    this.controllerProvider =
        DoubleCheck.provider(new CellsControllerFactory(
            cellsFragmentModule,
            cellsRepository,
            appComponent.rxBus,
            appComponent.sessionStore,
            cellsInteractor));
   // The router depends only on the module, not on any other provider in this component.
   this.routerProvider =
        DoubleCheck.provider(new ModuleProvider(
            cellsFragmentModule));
  }
}
