package sdk;

import java.util.concurrent.Executor;

/** Stand-in for the Facebook SDK's settings (invented name; the SDK is not served): its application id (from cd.s_2), executor and automatic logging flag. */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    private static final Executor EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    private AppContext() {
    }

    public static String getApplicationId() {
        return cd.s_2.b();
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static boolean isAutoLoggingEnabled() {
        return cd.s_2.c();
    }
}
