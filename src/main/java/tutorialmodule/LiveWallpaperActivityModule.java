package tutorialmodule;

/** Dagger module of the live wallpaper tutorial screen: its view model factory; it holds no state. */
public final class LiveWallpaperActivityModule {
}
