package wallpapermodule;

/** The module the blur preview's view model factory is provided from (app.factory3.ViewModelFactory); app.zenlavan.ZenlaVanModule is it. */
public interface WallpaperModule {
}
