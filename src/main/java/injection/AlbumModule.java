package injection;

/** The module the settings view model factory is provided from (DependencyProvider); injection.SettingsModule is it. */
public interface AlbumModule {
}
