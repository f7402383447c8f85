package bytes;

/** Stand-in for protobuf's ByteString (invented name) that Firestore's stream tokens use in the jumble app.callback.MultiCallback: an immutable copy of some bytes. */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
