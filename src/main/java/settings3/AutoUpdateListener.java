/*
 * Watches the wallpaper preferences for one SettingsViewModel. When the reported key is
 * "is_auto_updating_wallpapers_on", it asks the view model to rebuild its settings rows with
 * updateCellType(null); it ignores any other key.
 */
package settings3;

import android.content.SharedPreferences;

import bf.i_2;

public final class AutoUpdateListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsViewModel owner;

    public AutoUpdateListener(SettingsViewModel settingsViewModel) {
        this.owner = settingsViewModel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SettingsViewModel settingsViewModel = this.owner;
        i_2.f(settingsViewModel, "this$0");
        if (i_2.a(str, "is_auto_updating_wallpapers_on")) {
            settingsViewModel.updateCellType(null);
        }
    }
}
