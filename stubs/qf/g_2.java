package qf;

/** Stand-in for Play services' "repairable" error (R8 name; Play services are not served). */
public final class g_2 extends Exception {
}
