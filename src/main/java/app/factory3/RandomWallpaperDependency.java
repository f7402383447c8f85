package app.factory3;

/** The module the shortcut's view model factory is provided from (ViewModelFactory); shortcut.ShortcutActivityModule is it. */
public interface RandomWallpaperDependency {
}
