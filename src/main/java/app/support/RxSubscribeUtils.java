package app.support;

import android.os.Bundle;

import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.helper.PremiumOptionType;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Pair;

/**
 * Keeps a subscription in the owner's disposable bag, so that clearing the bag ends it (RxKotlin's addTo); R8 merged
 * the premium screen's plan-selection report into the same class.
 */
public final class RxSubscribeUtils {
    private RxSubscribeUtils() {
    }

    public static Disposable addTo(Disposable disposable, CompositeDisposable bag) {
        bag.add(disposable);
        return disposable;
    }

    /** Reports the plan picked on the premium screen: premium_option_selected with the plan's id (its name when the settings hold none). */
    public static void logPremiumOptionSelected(FirebaseAnalytics analytics, Pair<PremiumUserSettings, PremiumOptionType> selection) {
        PremiumOptionType type = selection.getSecond();
        String planId = selection.getFirst().getPlanIdForPremiumOptionsType(type);
        Bundle params = new Bundle();
        params.putString("planId", planId == null ? type.name() : planId);
        analytics.logEvent("premium_option_selected", params);
    }
}
