/*
 * Settings screen fragment. It builds a binding holding a list and a toolbar, fills the list from
 * SettingsViewModel states, and routes row taps and option picks to SettingsCellClickHandler and
 * SettingsOptionSelectedHandler. Injection in onAttach runs before onCreate, which needs factory
 * to create the view model; onViewCreated then wires up the list, listeners and uiState observer.
 * SettingsObserver serves both as the uiState observer and as the result callback of the live
 * wallpaper launcher that updateWallpaperState starts. Fields still null when read throw through
 * throwUninitializedProperty.
 */
package settings2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.i_2;
import androidx.activity.k_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.views.login.views.LoginActivity;
import art.splashy.splashy.features.views.premium.views.BuyPremiumActivity;

import app.factory.ViewModelFactory;
import app.security.EncryptedPrefsStore;
import app.settings.SettingsAdapter;
import app.support.ColorTokenHelper;
import app.ui.SnackbarUtilsKt;

import runtime.KotlinIntrinsics;

import settings3.SettingsViewModel;

import bindings.SettingsBinding;

import views.RecyclerViewExtensionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import appcontext.AppContextHolder;

import analytics.AnalyticsProvider;

import injection.FragmentInjector;

public final class SettingsFragment extends Fragment {

    /**
     * Assigned in onCreate; every reader in this package throws through throwUninitializedProperty
     * if it is still null.
     */
    public SettingsViewModel viewModel;
    /**
     * Not assigned in this class and read only in onCreate, so it has to be in place before
     * onCreate runs.
     */
    public ViewModelFactory factory;
    /**
     * Not assigned in this class; read when the view is set up and when an expandable row is
     * tapped.
     */
    public LinearLayoutManager linearLayoutManager;
    public SettingsAdapter adapter;
    /**
     * Not assigned in this class; updateWallpaperState writes the show-current-wallpaper-on-start
     * flag through it.
     */
    public EncryptedPrefsStore sharedPreferencesHelper;

    /**
     * Set by onCreateView and read by onViewCreated and by SettingsObserver when showing dialogs.
     */
    public SettingsBinding binding;
    public final ActivityResultLauncher<LiveWallpaperContract.WallpaperSource> wallpaperLauncher;
    public static final int requestCode = 0;

    /**
     * Registration happens in the constructor because the AndroidX result API requires launchers
     * to be registered before the fragment is created.
     */
    public SettingsFragment()
    {
        // Launcher for the live wallpaper contract; its result goes to SettingsObserver
        wallpaperLauncher = this.registerForActivityResult
        ( new LiveWallpaperContract()
        , new SettingsObserver(this, 0));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // onAttach runs FragmentInjector.inject before this point; a null factory here throws.
        ViewModelFactory factory = this.factory;
        if (factory == null) {
            KotlinIntrinsics.throwUninitializedProperty("factory");
            throw null;
        }
        // A ViewModelProvider scoped to this fragment returns the same SettingsViewModel across
        // configuration changes and uses factory only to create it the first time.
        this.viewModel = (SettingsViewModel) new ViewModelProvider(this, factory).get(SettingsViewModel.class);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        {
            // Inflated without attaching to container; the fragment manager attaches the returned
            // root.
            View view = inflater.inflate(R.layout.fragment_settings, container, false);
            // id tracks which lookup is running, so the exception below names the missing view.
            // Example: if the list is found but the toolbar is not, id holds R.id.toolbar when the
            // throw runs.
            int id = R.id.settingsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) i_2.c(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                SplashyToolbar toolbar = (SplashyToolbar) i_2.c(view, id);
                if (toolbar != null) {
                    final SettingsBinding newBinding;
                    // The root ConstraintLayout fills both of the binding's first two slots.
                    binding = newBinding = new SettingsBinding
                        ((ConstraintLayout) view,
                        (ConstraintLayout) view,
                        recyclerView,
                        toolbar);
                    ConstraintLayout root = newBinding.getRoot();
                    KotlinIntrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return (View) root;
                }
            }

            // Reached only when one of the two required child views is missing from the inflated
            // layout.
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
        }
    }

    @Override
    public void onViewCreated(
        View v,
        Bundle bundle)
    {
        KotlinIntrinsics.checkNotNullParameter(v, "view");
        {
            final SettingsBinding binding = this.binding;
            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.settingsRecyclerView;
                // Each step needs a non-null field, checked in order: binding,
                // linearLayoutManager, then viewModel. The first null one throws and the later
                // steps do not run.
                LinearLayoutManager layoutManager = this.linearLayoutManager;
                if (layoutManager != null) {
                    recyclerView.setLayoutManager(layoutManager);
                    RecyclerViewExtensionsKt.configure(recyclerView);
                    // Adds 16 dp of space below each row.
                    recyclerView.addItemDecoration(new SpacingItemDecoration());
                    recyclerView.setAdapter(getAdapter());

                    // toolbar
                    SettingsBinding toolbarBinding = this.binding;
                    if (toolbarBinding != null) {
                        SplashyToolbar toolBar = (SplashyToolbar) toolbarBinding.toolbar;
                        toolBar.getTitle().setText(this.getString(R.string.settings_fragment_title));

                        // adapter
                        final SettingsAdapter settingsAdapter = getAdapter();
                        // Row taps and option picks go to these handlers, which call back into
                        // this fragment's viewModel and methods.
                        settingsAdapter.listener = new SettingsCellClickHandler(this);
                        settingsAdapter.optionsTapListener = new SettingsOptionSelectedHandler(this);

                        // viewmodel
                        SettingsViewModel viewModel = this.viewModel;
                        if (viewModel != null)
                        {
                            // Uses the view's lifecycle owner so states arrive only while the view
                            // exists, since SettingsObserver reads binding, which belongs to that
                            // view.
                            viewModel.uiState.observe(this.getViewLifecycleOwner(), new SettingsObserver(this, 1));
                            return;
                        }

                        KotlinIntrinsics.throwUninitializedProperty("viewModel");
                        throw null;
                    }

                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

                KotlinIntrinsics.throwUninitializedProperty("linearLayoutManager");
                throw null;
            }

            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.getAnalytics(AppContextHolder.context);
        k_2.h
        ( firebaseAnalytics
        , "Settings", "Settings");
    }

    /**
     * Called for BUY_PREMIUM taps and for the Loading state. It logs the tap, then opens login
     * when FirebaseAuth has no current user and the purchase screen otherwise, both tagged with
     * SETTINGS as the previous screen.
     */
    public final void buyPremium()
    {
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(AppContextHolder.context);
        KotlinIntrinsics.checkNotNullParameter(analytics, "<this>");
        analytics.logEvent("settings_buy_premium", (Bundle) null);
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            LoginActivity.Args args =
                new LoginActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null, 2);
            LoginActivity.Starter.start$default(LoginActivity.starter, this.requireActivity(), args, false, 4);
        } else {
            BuyPremiumActivity.Args args2 = new BuyPremiumActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null, 2);
            BuyPremiumActivity.Companion.launch$default(BuyPremiumActivity.Companion, this.requireActivity(), args2, false, 4);
        }
    }

    /**
     * Starts the live wallpaper contract. With shouldAutochange true the source is
     * SETTINGS_AUTOCHANGE_ON_COMPLETE, which SettingsObserver.onActivityResult checks when the
     * result comes back; with false it is SETTINGS.
     */
    public final void updateWallpaperState(boolean shouldAutochange) {
        final LiveWallpaperContract.WallpaperSource source = LiveWallpaperContract.WallpaperSource.SETTINGS;
        try {
            EncryptedPrefsStore sharedPefs = this.sharedPreferencesHelper;
            if (sharedPefs != null)
            {
                // Written before the launch, so it stays changed even if the launch fails below.
                // Example: shouldAutochange true stores false here.
                sharedPefs.setShowCurrentWallpaperOnStart(! shouldAutochange);
                wallpaperLauncher.launch
                ( shouldAutochange
                        ? LiveWallpaperContract.WallpaperSource.SETTINGS_AUTOCHANGE_ON_COMPLETE
                        : source
                , null);
                // Success is logged with the SETTINGS source even when the autochange source was
                // launched.
                ColorTokenHelper.logPreviewLaunchSuccess
                (AnalyticsProvider.getAnalytics(AppContextHolder.context), source);
            } else {
                KotlinIntrinsics.throwUninitializedProperty("sharedPreferencesHelper");
                throw null;
            }
        } catch (ActivityNotFoundException unused) {
            // When no activity can handle the launch, the failure is logged and a generic error
            // snackbar is shown instead of the exception escaping.
            ColorTokenHelper.logPreviewLaunchFailure
            (AnalyticsProvider.getAnalytics(AppContextHolder.context), source);
            SnackbarUtilsKt.showSnackbar(this.requireActivity(), R.string.generic_error_text, null, 0, null, null, 30);
        }
    }

    @Override
    public void onAttach(
        Context context)
    {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach and therefore before onCreate, which reads factory.
        FragmentInjector.inject(this);
        super.onAttach(context);
    }

    /**
     * Throws through throwUninitializedProperty instead of returning null when adapter was never
     * set.
     */
    public final SettingsAdapter getAdapter()
    {
        SettingsAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }

        KotlinIntrinsics.throwUninitializedProperty("adapter");
        throw null;
    }
}
