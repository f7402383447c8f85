package pf;

/** Stand-in for the R8 name of Google Sign-In's options extension (play-services-auth is not served); the app adds none. */
public final class a_2 {
    private a_2() {
    }
}
