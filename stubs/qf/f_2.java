package qf;

/** Stand-in for Play services' "not available" error (R8 name; Play services are not served). */
public final class f_2 extends Exception {
}
