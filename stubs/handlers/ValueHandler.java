package handlers;

/** Stand-in for a Facebook SDK internal one-argument callback (invented name, no public counterpart) that the decompiled ResponseHandler implements. */
public interface ValueHandler {
    void handleValue(Object value);
}
