package instrument;

/** Stand-in for the Facebook SDK's crash shield switch (invented name). */
public final class CrashShieldFlag {
    public static boolean enabled;

    private CrashShieldFlag() {
    }
}
