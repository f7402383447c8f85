package inject;

/** The name some providers use for javax.inject.Provider: the real interface. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
