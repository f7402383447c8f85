/*
 * Handles a choice made in an expandable settings row's option list. An interval option is logged
 * and, if the view model allows it, saved and the INTERVALS row refreshed. A screen option clears
 * the current wallpaper when the flag is TRUE, is logged, refreshes the SCREENS row if allowed,
 * and then relaunches the live wallpaper through SettingsFragment.updateWallpaperState(false). Any
 * other option type returns without effect. The fragment installs it as the adapter's
 * optionsTapListener, and both branches need the fragment's viewModel to be set.
 */
package settings2;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.d_2;

import art.splashy.splashy.data.models.cells.SettingsZalvoroScreenOptions;
import art.splashy.splashy.data.models.cells.SettingsZalvoroTimeIntervalOptions;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCellType;

import app.support.JwkAndPrefsUtils;
import app.wallpaper.state.WallpaperFlags;

import runtime.KotlinIntrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import settings3.SettingsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import appcontext.AppContextHolder;

import logging.Logger;

import ui.SelectableOption;

import app.security.EncryptedPrefsStore;

import analytics.AnalyticsProvider;

import kotlin.Unit;

public final class SettingsOptionSelectedHandler extends Lambda implements Function2 {
    public final SettingsFragment fragment;

    public SettingsOptionSelectedHandler(SettingsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsRecyclerViewCell cell = (SettingsRecyclerViewCell) obj;
        SelectableOption selectableOption = (SelectableOption) obj2;
        // The row argument is null-checked but otherwise unused; only the option's runtime type
        // chooses the branch.
        KotlinIntrinsics.checkNotNullParameter(cell, "<anonymous parameter 0>");
        KotlinIntrinsics.checkNotNullParameter(selectableOption, "option");
        if (selectableOption instanceof SettingsZalvoroTimeIntervalOptions) {
            SettingsViewModel settingsViewModel = this.fragment.viewModel;
            if (settingsViewModel != null) {
                SettingsZalvoroTimeIntervalOptions settingsZalvoroTimeIntervalOptions = (SettingsZalvoroTimeIntervalOptions) selectableOption;
                KotlinIntrinsics.checkNotNullParameter(settingsZalvoroTimeIntervalOptions, "option");
                FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                int timeInMinutes = settingsZalvoroTimeIntervalOptions.getSplashyTimeInterval().getTimeInMinutes();
                KotlinIntrinsics.checkNotNullParameter(analytics, "<this>");
                d_2 bundleBuilder = new d_2(27);
                bundleBuilder.E("timeInMinutes", timeInMinutes);
                // The event carries timeInMinutes and is logged before isOptionAllowed is checked,
                // so disallowed picks are counted too.
                analytics.logEvent("settings_change_interval", (Bundle) bundleBuilder.u);
                if (settingsViewModel.isOptionAllowed(settingsZalvoroTimeIntervalOptions)) {
                    EncryptedPrefsStore encryptedPrefsStore = settingsViewModel.sharedPreferencesHelper;
                    // Stores the minutes under WALLPAPER_TIME_INTERVAL_KEY in the view model's
                    // local prefs, then refreshes the INTERVALS cell. Example: a 30-minute option
                    // writes 30.
                    JwkAndPrefsUtils.commitInt(encryptedPrefsStore.localPrefs, "WALLPAPER_TIME_INTERVAL_KEY", settingsZalvoroTimeIntervalOptions.getSplashyTimeInterval().getTimeInMinutes());
                    settingsViewModel.updateCellType(SettingsRecyclerViewCellType.INTERVALS);
                }
                return Unit.INSTANCE;
            }
            KotlinIntrinsics.throwUninitializedProperty("viewModel");
            throw null;
        } else if (selectableOption instanceof SettingsZalvoroScreenOptions) {
            Context context = this.fragment.requireContext();
            KotlinIntrinsics.checkNotNullParameter(context, "context");
            // The wallpaper is cleared only when WallpaperFlags holds TRUE; FALSE or null skip
            // this step.
            if (KotlinIntrinsics.areEqual(WallpaperFlags.enabledSubject.getValue(), Boolean.TRUE)) {
                WallpaperManager instance2 = WallpaperManager.getInstance(context);
                try {
                    instance2.clear();
                } catch (Exception exception) {
                    // A failed clear is logged and the rest of the branch still runs.
                    Logger.logError(exception);
                }
            }
            SettingsViewModel settingsViewModel2 = this.fragment.viewModel;
            if (settingsViewModel2 != null) {
                SettingsZalvoroScreenOptions settingsZalvoroScreenOptions = (SettingsZalvoroScreenOptions) selectableOption;
                KotlinIntrinsics.checkNotNullParameter(settingsZalvoroScreenOptions, "option");
                FirebaseAnalytics analytics2 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics2, "<this>");
                analytics2.logEvent("settings_restart_wallpaper", null);
                if (settingsViewModel2.isOptionAllowed(settingsZalvoroScreenOptions)) {
                    settingsViewModel2.updateCellType(SettingsRecyclerViewCellType.SCREENS);
                }
                // Runs whether or not the option was allowed, launching with the SETTINGS source
                // and storing true for show-current-wallpaper-on-start.
                this.fragment.updateWallpaperState(false);
                return Unit.INSTANCE;
            }
            KotlinIntrinsics.throwUninitializedProperty("viewModel");
            throw null;
        } else {
            // Option types other than the two above are ignored.
            return Unit.INSTANCE;
        }
    }
}
