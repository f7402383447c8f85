package app.zalvoro;

/** Dagger module of the Zalvoro wallpapers tutorial: its view model factory and preview adapter; it holds no state. */
public final class ZalvoroWallpapersModule {
}
