package app.di;

/** The injector factories' null marker parameter, as some of them name it (see ConstructionMarker). */
public class ConstructorMarker extends ConstructionMarker {
    ConstructorMarker() {
    }
}
