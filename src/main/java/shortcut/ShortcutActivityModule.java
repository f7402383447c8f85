package shortcut;

/** Dagger module of the shortcut screen: its view model factory (ViewModelFactoryProvider); it holds no state. */
public final class ShortcutActivityModule implements app.factory3.RandomWallpaperDependency {
}
