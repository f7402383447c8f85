/*
 * Wires a SourcesFragment with its controller and router. The constructor builds a chain of
 * providers from the app component's shared providers: the config provider feeds the interactor,
 * and the repository and interactor feed the controller, while the router depends only on the
 * per-fragment module. inject reads both from providers wrapped with DoubleCheck, so repeated
 * injections through one DetailsComponent receive the same controller and router instances.
 */
package app.di;

import app.sources.cells.SourcesFragment;
import app.sources.SourceChangeResetter;
import app.sources.SourcesRepositoryHolder;
import injection.DependencyProvider;
import cellsmodule.CellsFragmentModule;
import sources.SourcesAdapter;
import sourcesui.SourcesViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.di3.ProviderFactory;
import app.wallpaper4.WallpaperDataHolder;

public final class DetailsComponent implements AndroidInjector<SourcesFragment> {

  public final AppComponent appComponent;

  public Provider<SourcesRepositoryHolder> cellsRepository;

  public Provider<WallpaperDataHolder> wallpaperConfigProvider;

  public Provider<SourceChangeResetter> cellsInteractor;

  public Provider<SourcesViewModelFactory> controllerProvider;

  public Provider<SourcesAdapter> routerProvider;

  @Override
  public void inject(SourcesFragment instance) {
    instance.controller = controllerProvider.get();
    instance.router = routerProvider.get();
  }

  public DetailsComponent(AppComponent appComponent, CellsFragmentModule cellsFragmentModule,
      SourcesFragment arg, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    this.cellsRepository = new ProviderFactory(appComponent.feedUseCase, 12);
    this.wallpaperConfigProvider = new ProviderFactory(appComponent.remoteConfigRepository, 15);
    // The interactor takes wallpaperConfigProvider, so that field must be assigned first; moving
    // this line above it would hand the factory a null provider.
    this.cellsInteractor =
        new app.di2.ProviderFactory(appComponent.rxBus, appComponent.sessionStore, wallpaperConfigProvider, 7);
    this.controllerProvider =
        DoubleCheck.provider(new DependencyProvider(
            cellsFragmentModule,
            cellsRepository,
            appComponent.rxBus,
            appComponent.sessionStore,
            cellsInteractor));
   this.routerProvider =
        DoubleCheck.provider(new factory.ProviderFactory(
            cellsFragmentModule));
  }
}
