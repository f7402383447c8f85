/*
 * Runs a tutorial screen for existing users, driven by a TutorialViewModel whose data is observed
 * after the layout is set. The constructor prepares a lazily inflated view binding and registers
 * the live-wallpaper result launcher. onCreate then sets the content view, builds the view model
 * from the injected factory, and fills titleText with a Xiaomi-specific string when the maker
 * check matches. It also wires the two buttons. The state, wallpaper-result and button callbacks
 * are all instances of one observer class that holds this activity, and the factory field has to
 * be assigned before onCreate runs.
 */
package art.splashy.splashy.features.views.tutorial.live_wallpaper_existing_users.views;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import art.splashy.splashy.R;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;

import com.google.common.collect.k0_2;

import app.binding.OnboardingBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ViewKt;

import jo.j_2;

import viewmodel2.GridViewModelFactory;
import app.tutorial.TutorialViewModel;

import kotlin.LazyKt;
import wallpaper.existing.LiveWallpaperExistingUsersObserver;

public final class LiveWallpaperForExistingUsersActivity extends AppCompatActivity {
    /**
     * Holds the binding until its first read; inflation runs in InflateBinding.b, so the layout is
     * built on the first getValue, which happens in onCreate.
     */
    public final kotlin.Lazy binding;
    /**
     * Must be set before onCreate, where it is passed to ViewModelProvider.
     */
    public GridViewModelFactory factory;
    /**
     * Null until onCreate assigns it; getViewModel returns it as is.
     */
    public TutorialViewModel viewModel;
    /**
     * Registered in the constructor; its results go to the observer created with code 1.
     */
    public final ActivityResultLauncher<LiveWallpaperContract.WallpaperSource> liveWallpaperLauncher;

    public LiveWallpaperForExistingUsersActivity() {
        // Inflates the layout and binds its views; fails when a required view is missing
        final class InflateBinding extends j_2 implements io.a_2 {
            @Override
            public Object b() {
                View view = LiveWallpaperForExistingUsersActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_live_wallpaper_existing_users, null, false);
                // missingId is moved to each ID just before that view is looked up, so when a
                // lookup returns null it already names the view that failed.
                int missingId = R.id.bottomDescription;
                TextView bottomDescription = (TextView) androidx.activity.i_2.c(view, R.id.bottomDescription);
                if (bottomDescription != null) {
                    missingId = R.id.bottomDeviceDisclaimer;
                    TextView bottomDeviceDisclaimer = (TextView) androidx.activity.i_2.c(view,
                            R.id.bottomDeviceDisclaimer);
                    if (bottomDeviceDisclaimer != null) {
                        missingId = R.id.bottomLayout;
                        ConstraintLayout bottomLayout = (ConstraintLayout) androidx.activity.i_2.c(view,
                                R.id.bottomLayout);
                        if (bottomLayout != null) {
                            missingId = R.id.buttonGroup;
                            LinearLayout buttonGroup = (LinearLayout) androidx.activity.i_2.c(view,
                                    R.id.buttonGroup);
                            if (buttonGroup != null) {
                                missingId = R.id.confirmButton;
                                Button confirmButton = (Button) androidx.activity.i_2.c(view,
                                        R.id.confirmButton);
                                if (confirmButton != null) {
                                    missingId = R.id.descTextView;
                                    TextView descTextView = (TextView) androidx.activity.i_2.c(view,
                                            R.id.descTextView);
                                    if (descTextView != null) {
                                        missingId = R.id.dismissButton;
                                        Button dismissButton = (Button) androidx.activity.i_2.c(view,
                                                R.id.dismissButton);
                                        if (dismissButton != null) {
                                            missingId = R.id.gl;
                                            Guideline guideline = (Guideline) androidx.activity.i_2.c(view,
                                                    R.id.gl);
                                            if (guideline != null) {
                                                // The inflated view is the root itself; it is passed
                                                // twice to the binding constructor, first and again
                                                // after the guideline.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                missingId = R.id.subTextView;
                                                TextView subTextView = (TextView) androidx.activity.i_2.c(view,
                                                        R.id.subTextView);
                                                if (subTextView != null) {
                                                    missingId = R.id.titleTextView;
                                                    TextView titleTextView = (TextView) androidx.activity.i_2.c(view,
                                                            R.id.titleTextView);
                                                    if (titleTextView != null) {
                                                        return new OnboardingBinding(root, bottomDescription,
                                                                bottomDeviceDisclaimer, bottomLayout, buttonGroup,
                                                                confirmButton, descTextView, dismissButton, guideline,
                                                                root, subTextView, titleTextView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if confirmButton is absent, the chain stops at that check with
                // missingId still R.id.confirmButton, and the message ends with that ID's full
                // resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public InflateBinding() {
                super(0);
            }
        }
        // Inflation is deferred because getLayoutInflater needs the activity's window, which does
        // not exist yet while the constructor runs.
        this.binding = LazyKt.lazy(new InflateBinding());
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the launcher is created at construction rather than later.
        this.liveWallpaperLauncher = registerForActivityResult(new LiveWallpaperContract(), new LiveWallpaperExistingUsersObserver(this, 1));
    }

    public final OnboardingBinding getBinding() {
        // The first call triggers inflation; later calls return the same binding.
        return (OnboardingBinding) this.binding.getValue();
    }

    public final TutorialViewModel getViewModel() {
        return this.viewModel;
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        k0_2.i(this);
        super.onCreate(bundle);
        // This is the first read of the binding, so the layout is inflated here, after
        // super.onCreate.
        ConstraintLayout constraintLayout = ((OnboardingBinding) this.binding.getValue()).root;
        setContentView(constraintLayout);
        // The provider is scoped to this activity, so the same view model instance comes back
        // after a configuration change.
        this.viewModel = new ViewModelProvider(this, this.factory).get(TutorialViewModel.class);
        // The observer serves four callbacks in this class, told apart by its int: 0 here for state, 1
        // for the wallpaper result, 2 for dismiss and 3 for confirm.
        getViewModel().data.observe(this, new LiveWallpaperExistingUsersObserver(this, 0));
        // Xiaomi devices get an extra disclaimer below the buttons
        String disclaimer = null;
        if (ro.i_2.u(Build.MANUFACTURER, "Xiaomi", true)) {
            disclaimer = getString(R.string.tutorial_zalvoro_wallpaper_xiaomi);
        }
        View view = ((OnboardingBinding) this.binding.getValue()).titleText;
        // With a disclaimer the view is VISIBLE (0), otherwise GONE (8), so it takes no space when
        // no disclaimer was chosen.
        view.setVisibility((disclaimer != null ? 1 : 0) != 0 ? 0 : 8);
        if (disclaimer != null) {
            ((OnboardingBinding) this.binding.getValue()).titleText.setText(disclaimer);
        }
        ((OnboardingBinding) this.binding.getValue()).footerLayout.setOnApplyWindowInsetsListener(new insets.WindowInsetsListener(this));
        OnboardingBinding onboardingBinding = (OnboardingBinding) this.binding.getValue();
        Button dismissButton = onboardingBinding.secondaryButton;
        // Each click on the binding's secondaryButton reaches the observer built with code 2; the
        // confirm subscription below does the same with code 3.
        ViewKt.clicks(dismissButton).subscribe(new LiveWallpaperExistingUsersObserver(this, 2), fn.a_2.e, fn.a_2.c);
        Button confirmButton = onboardingBinding.actionButton;
        ViewKt.clicks(confirmButton).subscribe(new LiveWallpaperExistingUsersObserver(this, 3), fn.a_2.e, fn.a_2.c);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, passing the screen name ExistingUsersTutorial
        // as both arguments.
        k_2.h(wi.a_2.a(pk.a_2.a), "ExistingUsersTutorial", "ExistingUsersTutorial");
    }
}
