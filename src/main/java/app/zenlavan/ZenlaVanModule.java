package app.zenlavan;

/** Dagger module of the blur preview screen: its view model factory; it holds no state. */
public final class ZenlaVanModule implements wallpapermodule.WallpaperModule {
}
