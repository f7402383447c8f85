package cellsmodule;

/** Dagger module of the sources list (app.sources.cells.SourcesFragment): its view model factory (injection.DependencyProvider) and adapter (factory.ProviderFactory); it holds no state. */
public final class CellsFragmentModule implements modules.SourcesModule, itemlist.di.ItemListModule {
}
