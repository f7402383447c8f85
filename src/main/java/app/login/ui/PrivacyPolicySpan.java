/*
 * Makes the privacy-policy text on the login screen clickable. The link is drawn white without an
 * underline. A click logs an analytics event and opens the privacy link from the cached Firebase
 * settings through openUrl, with PrivacyPolicyFallback as its callback.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import art.splashy.splashy.data.models.firebase.SplashyLinks;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.features.views.login.views.LoginActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.ContextUtilsKt;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final LoginActivity activity;

    public PrivacyPolicySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        ds.setColor(-1);
    }

    @Override
    public void onClick(View widget) {
        FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
        SplashyLinks links = null;
        analytics.logEvent("login_privacy_policy", null);
        // Only cached settings are read, so the built-in address is used in three cases: a click
        // before settings have loaded, settings without links, or links without a privacy entry.
        SplashySettings settings = activity.getViewModel().settingsUseCase.firebaseSettings.cachedSettings;
        if (settings != null) {
            links = settings.getLinks();
        }
        String privacy;
        if (links == null || (privacy = links.getPrivacy()) == null) {
            privacy = "https://app.example/privacy";
        }
        ContextUtilsKt.openUrl(activity, privacy, new PrivacyPolicyFallback(activity));
    }
}
