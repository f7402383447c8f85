package feedmodule;

/** Dagger module of the feed tab: its view model factory (ScreenProviderFactory); it holds no state. */
public final class FeedModule implements app.photogrid.GridModule {
}
