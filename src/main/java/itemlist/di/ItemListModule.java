package itemlist.di;

/** The module the sources list's item list is provided from (factory.ProviderFactory); the sources fragment's module is it. */
public interface ItemListModule {
}
