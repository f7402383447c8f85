/*
 * Reacts to MainActivity events and drives its UI. A shuffle emission dims the shuffle controls,
 * shows the loader and subscribes the view model to random wallpaper state. An error hides the
 * loader and logs it. An activity result may switch off auto-updating wallpapers, then hides the
 * loader one second later on the main thread. Each MainEvent maps to one screen action: a
 * snackbar, a toast, a dialog, a new activity or a live wallpaper launch. Subscriptions go either
 * to the view model's disposables or to the activity's, so they end with that owner.
 */
package views.main.listeners;

import analytics.AnalyticsProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.base.TaskAdapter;
import app.binding.MainBinding;
import app.dialog.PromotePremiumDialogFragment;
import app.splash.StartupViewModel;
import app.splash.SubscriberAction;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.ui.SnackbarUtilsKt;
import app.ui.ViewKt;

import art.splashy.splashy.R;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.mandatory_update.views.MandatoryUpdateActivity;
import art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views.LiveWallpaperForExistingUsersActivity;

import io.reactivex.internal.operators.completable.CompletableTimer;

import core.AppContextHolder;

import defaults.DefaultErrorHandler;

import kotlin.Pair;
import kotlin.Unit;

import logging.Logger;

import kotlin.NoWhenBranchMatchedException;

import runtime.KotlinIntrinsics;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.main.events.MainEvent;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * One listener type serves three MainActivity callbacks: accept() for Rx values, onActivityResult() for an
 * activity result and onChanged() for MainEvent values. Each casts its argument to the type it expects, so
 * a wrong pairing throws ClassCastException.
 */
public final class MainActivityListener implements Observer, Consumer, ActivityResultCallback {
    // Selects which body accept() runs: 1 starts a shuffle, anything else handles an error.
    public final int caseId;

    /**
     * The activity whose binding, view model, launcher and disposables every callback uses; the
     * listener holds it strongly for as long as it is registered.
     */
    public final MainActivity activity;

    /**
     * Only accept() reads caseId; onActivityResult() and onChanged() behave the same whatever
     * value is passed.
     */
    public MainActivityListener(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 1: {
                MainActivity mainActivity = this.activity;
                // The Unit value carries nothing; only the fact that something was emitted starts
                // the shuffle.
                Unit result = (Unit) obj;
                KotlinIntrinsics.checkParameterNotNull(mainActivity, "this$0");
                // The analytics event is logged with no parameters, before any view changes.
                AnalyticsProvider.get(AppContextHolder.instance).logEvent("shuffle", null);
                MainBinding binding = mainActivity.getMainBinding();
                View shuffleLoader = binding.shuffleLoader;
                KotlinIntrinsics.checkExpressionNotNull(shuffleLoader, "shuffleLoader");
                shuffleLoader.setVisibility(View.VISIBLE);
                ImageButton imageButton = binding.shuffleButton;
                // Turning off clicks and focus stops the button from reacting while the loader is
                // showing; it also fades to 70% opacity over 200 ms.
                imageButton.setClickable(false);
                imageButton.setFocusable(false);
                imageButton.animate().alpha(0.7f).setDuration(200L);
                ImageView imageView = binding.shuffleIcon;
                KotlinIntrinsics.checkExpressionNotNull(imageView, "shuffleIcon");
                // The icon goes through ViewKt.animateAlpha with these arguments and then shrinks
                // to a tenth of its size on both axes.
                ViewPropertyAnimator scaleY = ViewKt.animateAlpha(imageView, false, 0L, null, 6).scaleX(0.1f).scaleY(0.1f);
                KotlinIntrinsics.checkExpressionNotNull(scaleY, "with(binding) {\n        …      .scaleY(0.1f)\n    }");
                // viewModel is a late-set property: if it has not been assigned before a shuffle,
                // throwUninitialized reports it instead of a plain NullPointerException.
                StartupViewModel startupViewModel = mainActivity.viewModel;
                if (startupViewModel != null) {
                    // Wallpaper states are observed on the main thread and handled by
                    // SubscriberAction with the startup view model. The subscription is stored in
                    // that view model's disposables, not the activity's, so it lasts as long as
                    // the view model does.
                    RxSubscribeUtils.addTo(startupViewModel.randomWallpaper.observeWallpaperState().observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberAction(startupViewModel, 6), DefaultErrorHandler.ERROR_CONSUMER, DefaultErrorHandler.EMPTY_ACTION), startupViewModel.disposables);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitialized("viewModel");
                    throw null;
                }
            }
            default: {
                // Any caseId other than 1 lands here and expects a Throwable. The loader is hidden
                // before logging so the screen does not stay stuck loading after a failure.
                MainActivity mainActivity = this.activity;
                Throwable error = (Throwable) obj;
                KotlinIntrinsics.checkParameterNotNull(mainActivity, "this$0");
                mainActivity.hideLoading();
                Logger.logError(error);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        // The first element of the pair is the activity result code.
        Pair activityResultData = (Pair) obj;
        KotlinIntrinsics.checkParameterNotNull(mainActivity, "this$0");
        // -1 is Android's RESULT_OK. Only a successful result clears the auto-update flag in local
        // prefs; any other code leaves it as it was.
        if (((Number) activityResultData.getFirst()).intValue() == -1) {
            StartupViewModel startupViewModel = mainActivity.viewModel;
            if (startupViewModel != null) {
                JwkAndPrefsUtils.commitBoolean(startupViewModel.preferences.localPrefs, "is_auto_updating_wallpapers_on", false);
            } else {
                KotlinIntrinsics.throwUninitialized("viewModel");
                throw null;
            }
        }
        // Whatever the result code was, the loader is hidden after the delay below.
        HideLoadingAction hideLoadingAction = new HideLoadingAction(mainActivity);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        KotlinIntrinsics.checkParameterNotNull(timeUnit, "timeUnit");
        KotlinIntrinsics.checkParameterNotNull(hideLoadingAction, "action");
        Scheduler computation = Schedulers.computation();
        Objects.requireNonNull(computation, "scheduler is null");
        // The timer fires after 1000 ms. It is subscribed on io and observed on the main thread,
        // so hideLoading() runs on the UI thread about a second after the result. It is added to
        // the activity's disposables, so disposing them cancels a pending hide.
        Completable timer = new CompletableTimer(1000L, timeUnit, computation);
        Scheduler io = Schedulers.io();
        KotlinIntrinsics.checkExpressionNotNull(io, "io()");
        RxSubscribeUtils.addTo(timer.subscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(hideLoadingAction::invoke, TaskAdapter.LOG_ERROR), mainActivity.getDisposables());
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        MainEvent mainEvent = (MainEvent) obj;
        KotlinIntrinsics.checkParameterNotNull(mainActivity, "this$0");
        KotlinIntrinsics.checkExpressionNotNull(mainEvent, "it");
        // Failure is matched by type, so any instance matches. Every other event is a singleton
        // compared by equality, so each branch handles exactly one value.
        if (mainEvent instanceof MainEvent.Failure) {
            mainActivity.hideLoading();
            SnackbarUtilsKt.showSnackbar(mainActivity, R.string.generic_error_text, null, 0, null, null, 30);
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.MandatoryUpdate.INSTANCE)) {
            KotlinIntrinsics.checkParameterNotNull(mainActivity, "<this>");
            KotlinIntrinsics.checkParameterNotNull(MandatoryUpdateActivity.class, "activityClass");
            // A mandatory update replaces the current screen with MandatoryUpdateActivity, using
            // the given flags, and slides it in from the bottom.
            Intent intent = new Intent(mainActivity, MandatoryUpdateActivity.class);
            intent.setFlags(268468224);
            mainActivity.startActivity(intent);
            mainActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_animation);
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.WallpaperSet.INSTANCE)) {
            KotlinIntrinsics.checkParameterNotNull(mainActivity, "<this>");
            SnackbarUtilsKt.showToast(mainActivity, R.string.wallpaper_set, 0, 2);
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.PromotePremium.INSTANCE)) {
            // The premium dialog gets an empty argument bundle, and setCancelable(false) keeps
            // back presses and outside taps from closing it.
            PromotePremiumDialogFragment dialog = new PromotePremiumDialogFragment();
            dialog.setArguments(new Bundle());
            dialog.setCancelable(false);
            dialog.show(mainActivity.getSupportFragmentManager(), "PromoteBuyPremiumDialogTag");
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.LiveWallpaperTutorial.INSTANCE)) {
            KotlinIntrinsics.checkParameterNotNull(mainActivity, "activity");
            // The tutorial starts without flags, so MainActivity stays underneath it.
            mainActivity.startActivity(new Intent(mainActivity, LiveWallpaperForExistingUsersActivity.class));
            mainActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_animation);
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.LaunchLiveWallpaper.INSTANCE)) {
            // The live wallpaper flow is launched with SHUFFLE_BUTTON as its source and a null
            // extra.
            mainActivity.liveWallpaperLauncher.launch(LiveWallpaperContract.WallpaperSource.SHUFFLE_BUTTON, null);
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.ShowDialog.INSTANCE)) {
            // The shared dialog fragment is shown only when it is neither visible nor added, so
            // repeated ShowDialog events do not add the same fragment twice.
            if (!mainActivity.getDialogFragment().isVisible() && !mainActivity.getDialogFragment().isAdded()) {
                mainActivity.getDialogFragment().show(mainActivity.getSupportFragmentManager(), null);
                return;
            }
            return;
        } else if (KotlinIntrinsics.areEqual(mainEvent, MainEvent.NoAvailablePhotos.INSTANCE)) {
            mainActivity.hideLoading();
            mainActivity.showMessage(R.string.no_available_photos_in_feed);
            return;
        } else {
            // A MainEvent subtype with no branch above fails loudly here instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
    }
}
