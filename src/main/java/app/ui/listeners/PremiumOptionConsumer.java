/*
 * An RxJava Consumer that, on each emission, selects one premium plan in the picker layout and
 * logs that choice to Firebase Analytics. The plan is fixed by the index given at construction;
 * the emitted item is ignored. Logging pairs the layout's premiumOptions with the chosen plan
 * type, so premiumOptions must be assigned before any emission. If it is still null, the plan is
 * already selected when the uninitialized-property error is thrown.
 */
package app.ui.listeners;

import art.splashy.splashy.commons.custom.views.BuyPremiumOptionsPickerLayout;
import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.helper.PremiumOptionType;

import runtime.KotlinIntrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.support.RxSubscribeUtils;

import kotlin.Pair;
import kotlin.Unit;

import analytics.AnalyticsProvider;
import appcontext.AppContextHolder;

import io.reactivex.functions.Consumer;

public final class PremiumOptionConsumer implements Consumer {

    // 0 = monthly, 1 = yearly, anything else = lifetime
    public final int optionIndex;
    public final BuyPremiumOptionsPickerLayout pickerLayout;

    /**
     * The layout comes first and the option index second, the same order as the navigation bar
     * consumer.
     */
    public PremiumOptionConsumer(BuyPremiumOptionsPickerLayout buyPremiumOptionsPickerLayout, int i) {
        this.optionIndex = i;
        this.pickerLayout = buyPremiumOptionsPickerLayout;
    }

    @Override
    public final void accept(Object obj) {
        // Only the constructor index picks the plan; for example, index 5 falls to default and
        // selects LIFETIME_OPTION.
        switch (this.optionIndex) {
            case 0:
                BuyPremiumOptionsPickerLayout buyPremiumOptionsPickerLayout = this.pickerLayout;
                // obj must be a Unit, or this cast throws ClassCastException.
                int i = BuyPremiumOptionsPickerLayout.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(buyPremiumOptionsPickerLayout, "this$0");
                PremiumOptionType premiumOptionType = PremiumOptionType.MONTHLY_OPTION;
                // Selection happens before the analytics step, so a missing premiumOptions still
                // leaves the chosen plan visible.
                buyPremiumOptionsPickerLayout.setSelectedPlan(premiumOptionType);
                // The analytics instance is looked up from the shared application context holder
                // on every emission rather than cached.
                FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE);
                PremiumUserSettings premiumUserSettings = buyPremiumOptionsPickerLayout.premiumOptions;
                // A null here means premiumOptions was never assigned; that is reported as an
                // uninitialized-property error, not a NullPointerException.
                if (premiumUserSettings != null) {
                    RxSubscribeUtils.logPremiumOptionSelected(analytics, new Pair<>(premiumUserSettings, premiumOptionType));
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("premiumOptions");
                    // If the helper above ever returned, this would throw NullPointerException; it
                    // also ends the branch for the compiler.
                    throw null;
                }
            case 1:
                BuyPremiumOptionsPickerLayout buyPremiumOptionsPickerLayout2 = this.pickerLayout;
                int i2 = BuyPremiumOptionsPickerLayout.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(buyPremiumOptionsPickerLayout2, "this$0");
                PremiumOptionType premiumOptionType2 = PremiumOptionType.YEARLY_OPTION;
                buyPremiumOptionsPickerLayout2.setSelectedPlan(premiumOptionType2);
                FirebaseAnalytics analytics2 = AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE);
                PremiumUserSettings premiumUserSettings2 = buyPremiumOptionsPickerLayout2.premiumOptions;
                if (premiumUserSettings2 != null) {
                    RxSubscribeUtils.logPremiumOptionSelected(analytics2, new Pair<>(premiumUserSettings2, premiumOptionType2));
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("premiumOptions");
                    throw null;
                }
            default:
                BuyPremiumOptionsPickerLayout buyPremiumOptionsPickerLayout3 = this.pickerLayout;
                int i3 = BuyPremiumOptionsPickerLayout.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(buyPremiumOptionsPickerLayout3, "this$0");
                PremiumOptionType premiumOptionType3 = PremiumOptionType.LIFETIME_OPTION;
                buyPremiumOptionsPickerLayout3.setSelectedPlan(premiumOptionType3);
                FirebaseAnalytics analytics3 = AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE);
                PremiumUserSettings premiumUserSettings3 = buyPremiumOptionsPickerLayout3.premiumOptions;
                if (premiumUserSettings3 != null) {
                    RxSubscribeUtils.logPremiumOptionSelected(analytics3, new Pair<>(premiumUserSettings3, premiumOptionType3));
                    return;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("premiumOptions");
                    throw null;
                }
        }
    }
}
