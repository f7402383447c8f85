package encoding;

/** Stand-in for DataTransport's payload encoding (invented name; the transport is not served): a named encoding. */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
