/*
 * Lists the two cache file suffixes; each enum constant prints as its dotted extension string.
 */
package app.lottie.network;

public enum CacheFileExtension {
    JSON(".json"), ZIP(".zip");

    public final String extension;

    CacheFileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
