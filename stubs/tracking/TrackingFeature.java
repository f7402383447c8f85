package tracking;

/** Stand-in for the Facebook SDK's tracking feature holder (invented name; the SDK is not served). */
public final class TrackingFeature {
    public static final TrackingFeature INSTANCE = new TrackingFeature();

    private TrackingFeature() {
    }
}
