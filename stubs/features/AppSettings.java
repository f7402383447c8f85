package features;

/** Stand-in for the Facebook SDK's fetched app settings (invented name): the restrictive data setting, as JSON text. */
public final class AppSettings {
    public final String restrictiveDataSetting;

    public AppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }
}
