package wn;

/** The R8 name of javax.inject.Provider, as some providers implement it: the real interface. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
