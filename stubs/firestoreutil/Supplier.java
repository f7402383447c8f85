package firestoreutil;

/** Stand-in for Firestore's internal Supplier (invented name; Firestore is not served). */
public interface Supplier {
    Object get();
}
