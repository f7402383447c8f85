package encoding;

/** Stand-in for DataTransport's payload encoding (invented name; the transport is not served): a named encoding. */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
