package app.photogrid;

/** The module a feed grid's view model factory is provided from (ScreenProviderFactory); feedmodule.FeedModule is it. */
public interface GridModule {
}
