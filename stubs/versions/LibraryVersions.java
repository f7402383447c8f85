package versions;

/** Stand-in for Firebase's library version component (invented name): an extractor reads a version from the context. */
public final class LibraryVersions {
    private LibraryVersions() {
    }

    /** Reads a value (such as the installer) from the object given, the app's context. */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
