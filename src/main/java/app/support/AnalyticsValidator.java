/*
 * Throws through NullChecks when the analytics instance, premium option or previous-screen value
 * is null, checked in that order, with each failure reported under its paired parameter name.
 */
package app.support;

import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.PremiumOptionType;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinsupport.NullChecks;

public final class AnalyticsValidator {
    /**
     * The three name strings are only passed on as labels for the null checks; they are not
     * checked themselves.
     */
    public static void requireNonNullArgs(FirebaseAnalytics firebaseAnalytics, String analyticsParamName, PremiumOptionType premiumOptionType, String optionParamName, AnalyticsPreviousScreenType analyticsPreviousScreenType, String screenParamName) {
        NullChecks.checkParameterNotNull(firebaseAnalytics, analyticsParamName);
        NullChecks.checkParameterNotNull(premiumOptionType, optionParamName);
        NullChecks.checkParameterNotNull(analyticsPreviousScreenType, screenParamName);
    }
}
