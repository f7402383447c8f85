package app.di;

/**
 * The extra, always-null parameter of the injector factories' constructors (Dagger's synthetic
 * accessor marker). ConstructorMarker and EmptyModule are the same marker under the other names
 * the factories use.
 */
public class ConstructionMarker {
    ConstructionMarker() {
    }
}
