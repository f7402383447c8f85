package core;

/** Stand-in for an AdMob internal (play-services-ads is not served) that the R8 jumble app.binding.MainScreenBinding reaches in its ad branch: the SDK's client singleton, its reporter and its version. */
public final class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();
    public final AdsReporter reporter = new AdsReporter();
    public final VersionInfo versionInfo = new VersionInfo();

    public static final class VersionInfo {
        public final String versionName = "0";
    }
}
