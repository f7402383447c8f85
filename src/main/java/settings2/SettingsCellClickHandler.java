/*
 * Handles a tap on one settings row in three steps. For expandable rows it first scrolls to the
 * row and toggles which row is selected. It then runs the action tied to the row's type: changing
 * wallpaper auto-update through SettingsViewModel, opening a link or mail chooser, starting
 * another activity, or calling SettingsFragment.buyPremium. Finally it redraws the whole list.
 * Branches that need the view model read fragment.viewModel, which onCreate must already have set,
 * and SettingsFragment installs an instance as the adapter's listener in onViewCreated.
 */
package settings2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.data.models.firebase.SplashyLinks;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;
import art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity;
import art.splashy.splashy.features.views.history.views.HistoryActivity;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.sign_out_confirmation.views.SignOutConfirmationActivity;

import events.AnalyticsLogger;
import app.ui.ContextUtilsKt;
import app.wallpaper.state.WallpaperFlags;

import runtime.KotlinIntrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import settings3.SettingsViewModel;

import io.UnaryFunction;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import state.SettingsState;

import analytics.AnalyticsProvider;

import appcontext.AppContextHolder;

import kotlin.Unit;

/**
 * Single-argument callback stored in SettingsAdapter.listener; its argument is cast to
 * SettingsRecyclerViewCell, so any other type throws ClassCastException, and it always returns
 * Unit.
 */
public final class SettingsCellClickHandler extends Lambda implements UnaryFunction {
    public final SettingsFragment fragment;

    public SettingsCellClickHandler(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsRecyclerViewCell settingsRecyclerViewCell = (SettingsRecyclerViewCell) obj;
        KotlinIntrinsics.checkNotNullParameter(settingsRecyclerViewCell, "tappedCell");
        // Expandable rows behave as an accordion: after the loop below, at most one row is
        // selected.
        if (settingsRecyclerViewCell.getType().isExpandable()) {
            LinearLayoutManager l0 = this.fragment.linearLayoutManager;
            if (l0 == null) {
                KotlinIntrinsics.throwUninitializedProperty("linearLayoutManager");
                throw null;
            }
            // The position is the tapped cell's index in the adapter's list, found with indexOf.
            l0.scrollToPosition(this.fragment.getAdapter().cells.indexOf(settingsRecyclerViewCell));

            for (SettingsRecyclerViewCell settingsRecyclerViewCell2 : this.fragment.getAdapter().cells) {
                // Cells are compared by reference; the tapped cell flips its selection and every
                // other cell is cleared. Example: rows A (selected) and B; tapping B leaves A
                // false and B true, and tapping B again leaves both false.
                settingsRecyclerViewCell2.setSelected(settingsRecyclerViewCell2 == settingsRecyclerViewCell && !settingsRecyclerViewCell2.isSelected());
            }
        }

        SettingsFragment fragment = this.fragment;
        final int requestCode = SettingsFragment.requestCode;

        Objects.requireNonNull(fragment);
        // Non-expandable rows come straight here; types without a case reach default and only get
        // the redraw at the end.
        switch (settingsRecyclerViewCell.getType()) {
            case AUTOCHANGE_STATUS:
                SettingsViewModel settingsViewModel = fragment.viewModel;
                if (settingsViewModel == null) {
                    KotlinIntrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // The stored auto-update setting and the current WallpaperFlags value choose among
                // three actions. When not updating and the flag is FALSE, the tap posts
                // StartWallpaperService(true), which SettingsObserver turns into
                // updateWallpaperState(true) and a LiveWallpaperContract launch.
                boolean autoUpdating = settingsViewModel.sharedPreferencesHelper.isAutoUpdatingWallpapers();
                if (!autoUpdating && KotlinIntrinsics.areEqual(WallpaperFlags.enabledSubject.getValue(), Boolean.FALSE)) {
                    AnalyticsLogger.logEvent(AppContextHolder.context, "<this>", "settings_play", null);
                    settingsViewModel.uiState.setValue(new SettingsState.StartWallpaperService(true));
                    break;
                }
                // When not updating but the flag is TRUE, auto-update is switched on directly,
                // with no launch.
                if (!autoUpdating && KotlinIntrinsics.areEqual(WallpaperFlags.enabledSubject.getValue(), Boolean.TRUE)) {
                    FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                    KotlinIntrinsics.checkNotNullParameter(analytics, "<this>");
                    analytics.logEvent("settings_play", null);
                    settingsViewModel.setAutoUpdateWallpapers(true, false);
                    break;
                }
                // When auto-update is active, either flag value pauses it. A null flag matches
                // none of the three conditions, so only the redraw happens.
                if (autoUpdating && KotlinIntrinsics.areEqual(WallpaperFlags.enabledSubject.getValue(), Boolean.TRUE) || (autoUpdating && KotlinIntrinsics.areEqual(WallpaperFlags.enabledSubject.getValue(), Boolean.FALSE))) {
                    FirebaseAnalytics analytics2 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                    KotlinIntrinsics.checkNotNullParameter(analytics2, "<this>");
                    analytics2.logEvent("settings_pause", null);
                    settingsViewModel.setAutoUpdateWallpapers(false, false);
                }
                break;
            case INSTAGRAM:
                FirebaseAnalytics analytics3 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics3, "<this>");
                analytics3.logEvent("settings_instagram", null);
                Context context = fragment.requireContext();
                SettingsViewModel settingsViewModel2 = fragment.viewModel;
                if (settingsViewModel2 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                SplashyLinks fourTap = settingsViewModel2.getLinks();
                String instagramUrl;
                // Falls back to the built-in address when the view model has no links or
                // getInstagram returns null.
                if (fourTap == null || (instagramUrl = fourTap.getInstagram()) == null) {
                    instagramUrl = "https://www.instagram.com/sample_gallery/";
                }
                // ShowMainErrorOnFailureAction goes to openUrl as its third argument.
                ContextUtilsKt.openUrl(context, instagramUrl, new ShowMainErrorOnFailureAction(fragment));
                break;
            case FACEBOOK:
                FirebaseAnalytics analytics4 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics4, "<this>");
                analytics4.logEvent("settings_facebook", null);
                Context context2 = fragment.requireContext();
                SettingsViewModel settingsViewModel3 = fragment.viewModel;
                if (settingsViewModel3 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                SplashyLinks threeTap = settingsViewModel3.getLinks();
                String facebookUrl;
                // Same fallback rule, reading getFacebookApp; here the third argument is
                // OpenFacebookAction, which calls openUrl again with a fixed address.
                if (threeTap == null || (facebookUrl = threeTap.getFacebookApp()) == null) {
                    facebookUrl = "https://www.facebook.com/sample.gallery/";
                }
                ContextUtilsKt.openUrl(context2, facebookUrl, new OpenFacebookAction(fragment));
                break;
            case CONTACT_US:
                FirebaseAnalytics analytics5 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics5, "<this>");
                analytics5.logEvent("settings_mail", null);
                // ACTION_SENDTO with a mailto: URI. The address comes from getContact, or the
                // built-in one when the links or the contact are null.
                Intent intent = new Intent("android.intent.action.SENDTO");
                SettingsViewModel settingsViewModel4 = fragment.viewModel;
                if (settingsViewModel4 != null) {
                    SplashyLinks threeTap2 = settingsViewModel4.getLinks();
                    String contact = threeTap2 != null ? threeTap2.getContact() : null;
                    if (contact == null) {
                        contact = "contact@studio.example";
                    }
                    intent.setData(Uri.parse("mailto:" + contact));
                    fragment.requireContext().startActivity(Intent.createChooser(intent, fragment.getString(R.string.contact_splashy_pop_up_title)));
                    break;
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
            case SIGN_OUT:
                FirebaseAnalytics analytics6 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics6, "<this>");
                analytics6.logEvent("settings_logout", null);
                Activity activity = fragment.requireActivity();
                KotlinIntrinsics.checkNotNullParameter(activity, "activity");
                activity.startActivity(new Intent(activity, SignOutConfirmationActivity.class));
                // Slides the confirmation screen up from the bottom while the current screen stays
                // still. The call has to come right after startActivity to apply to that
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_animation);
                break;
            case CANCEL_PREMIUM:
                FirebaseAnalytics analytics7 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics7, "<this>");
                analytics7.logEvent("settings_cancel_premium", null);
                Activity activity2 = fragment.requireActivity();
                KotlinIntrinsics.checkNotNullParameter(activity2, "activity");
                activity2.startActivity(new Intent(activity2, CancelSubscriptionConfirmationActivity.class));
                activity2.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_animation);
                break;
            case BUY_PREMIUM:
                // Analytics logging and the signed-in check both happen inside buyPremium.
                fragment.buyPremium();
                break;
            case SIGN_IN:
                AnalyticsLogger.logEvent(AppContextHolder.context, "<this>", "settings_login", null);
                // Opens login directly with SETTINGS as the previous screen, the same call as the
                // signed-out path of buyPremium.
                LoginActivity.Args args = new LoginActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null, 2);
                LoginActivity.Starter.start$default(LoginActivity.starter, fragment.requireActivity(), args, false, 4);
                break;
            case BLUR:
                FirebaseAnalytics analytics8 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics8, "<this>");
                analytics8.logEvent("settings_blur", null);
                Activity activity3 = fragment.requireActivity();
                KotlinIntrinsics.checkNotNullParameter(activity3, "activity");
                // BLUR starts ZenlaVanActivity with the default transition; HISTORY below slides
                // in from the right instead.
                activity3.startActivity(new Intent(activity3, ZenlaVanActivity.class));
                break;
            case HISTORY:
                FirebaseAnalytics analytics9 = AnalyticsProvider.getAnalytics(AppContextHolder.context);
                KotlinIntrinsics.checkNotNullParameter(analytics9, "<this>");
                analytics9.logEvent("settings_history", null);
                Activity activity4 = fragment.requireActivity();
                KotlinIntrinsics.checkNotNullParameter(activity4, "activity");
                activity4.startActivity(new Intent(activity4, HistoryActivity.class));
                activity4.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left_partial);
                break;
            default:
                break;
        }
        // Runs after every tap, so selection changes from the accordion loop and any state set by
        // a type action are redrawn; it rebinds every row, not just the changed ones.
        this.fragment.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
