package modules;

/** The module the sources list's view model factory is provided from (injection.DependencyProvider); the sources fragment's module is it. */
public interface SourcesModule {
}
