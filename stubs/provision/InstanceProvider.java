package provision;

/** The name some providers use for javax.inject.Provider: the real interface. */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
