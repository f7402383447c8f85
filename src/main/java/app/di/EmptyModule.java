package app.di;

/** The injector factories' null marker parameter, as most of them name it (see ConstructionMarker). */
public final class EmptyModule extends ConstructorMarker {
    private EmptyModule() {
    }
}
