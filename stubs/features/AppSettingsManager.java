package features;

/** Stand-in for the Facebook SDK's app settings manager (invented name; the SDK's server is not reachable here): no settings were ever fetched. */
public final class AppSettingsManager {
    public static final AppSettingsManager INSTANCE = new AppSettingsManager();

    private AppSettingsManager() {
    }

    public static AppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
