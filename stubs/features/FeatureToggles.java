package features;

/**
 * An invented name for the Facebook SDK's feature manager (stand-in rd.i_2) under which the decompiled jumbles
 * implement its callback and ask whether a feature is on. No gatekeepers can be fetched here, so no feature is on.
 */
public final class FeatureToggles {
    public static final FeatureToggles INSTANCE = new FeatureToggles();

    private FeatureToggles() {
    }

    /** The SDK features that the jumbles ask about. */
    public enum Feature {
        CrashShield,
        ThreadCheck
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    /** The feature manager's callback: told whether the checked feature is on. */
    public interface Callback extends rd.i_2.a_2 {
    }
}
