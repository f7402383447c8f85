/*
 * Reacts to an Rx event by logging an analytics event and opening a URL with
 * ContextUtilsKt.openUrl, using the context of the RootViewHolder's item view. The emitted value
 * is ignored. The URL is read from the cached remote settings held by the AppDependencies object
 * on each event. A fixed fallback is used when the settings, their links or the wanted link are
 * absent.
 */
package settings.cells;

import android.content.Context;

import art.splashy.splashy.data.models.firebase.SplashyLinks;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import io.reactivex.functions.Consumer;

import app.ui.ContextUtilsKt;

import core.AppContextHolder;

import analytics.AnalyticsProvider;

import app.di4.AppDependencies;

public final class LinkClickListener implements Consumer {
    /**
     * Only read by accept, and fixed per instance, so each listener always opens the same kind of
     * link.
     */
    public final int type;
    public final RootViewHolder viewHolder;
    /**
     * Only firebaseSettings.cachedSettings is read, and only at event time, so settings cached
     * between two clicks change the link the second click opens.
     */
    public final AppDependencies getFirebaseSettingsUseCase;

    public LinkClickListener(RootViewHolder viewHolder, AppDependencies getFirebaseSettingsUseCase, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.getFirebaseSettingsUseCase = getFirebaseSettingsUseCase;
    }

    // Type 0 opens the website, any other type the privacy policy
    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE).logEvent("settings_app_website", null);
                Context context = this.viewHolder.binding.getRoot().getContext();
                SplashySettings splashySettings = this.getFirebaseSettingsUseCase.firebaseSettings.cachedSettings;
                SplashyLinks links;
                String web;
                // Short-circuit chain: the first null among settings, links or web link selects
                // the fallback, so a missing field never throws.
                if (splashySettings == null || (links = splashySettings.getLinks()) == null || (web = links.getWeb()) == null) {
                    web = "https://studio.example";
                }
                ContextUtilsKt.openUrl(context, web, null, 2);
                return;
            }
            default: {
                // Logged before the link is resolved, so the event is recorded whether or not the
                // fallback is used.
                AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE).logEvent("settings_privacy_policy", null);
                Context context2 = this.viewHolder.binding.getRoot().getContext();
                SplashySettings splashySettings2 = this.getFirebaseSettingsUseCase.firebaseSettings.cachedSettings;
                SplashyLinks links2;
                String privacy;
                // Same fallback rule as the website branch, reading the privacy link instead.
                if (splashySettings2 == null || (links2 = splashySettings2.getLinks()) == null || (privacy = links2.getPrivacy()) == null) {
                    privacy = "https://wallpapers.example/privacy";
                }
                ContextUtilsKt.openUrl(context2, privacy, null, 2);
                return;
            }
        }
    }
}
