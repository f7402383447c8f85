/*
 * Makes the terms-of-service text on the login screen clickable. The link is drawn white without
 * an underline. A click logs an analytics event and opens the terms link from the cached Firebase
 * settings through openUrl, with TermsOfServiceFallback as its callback.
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

public final class TermsOfServiceSpan extends ClickableSpan {
    public final LoginActivity activity;

    public TermsOfServiceSpan(LoginActivity activity) {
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
        analytics.logEvent("login_terms_conditions", null);
        // Only cached settings are read, so the built-in address is used in three cases: a click
        // before settings have loaded, settings without links, or links without a terms entry.
        SplashySettings settings = activity.getViewModel().settingsUseCase.firebaseSettings.cachedSettings;
        if (settings != null) {
            links = settings.getLinks();
        }
        String terms;
        if (links == null || (terms = links.getTerms()) == null) {
            terms = "https://app.example/terms";
        }
        ContextUtilsKt.openUrl(activity, terms, new TermsOfServiceFallback(activity));
    }
}
