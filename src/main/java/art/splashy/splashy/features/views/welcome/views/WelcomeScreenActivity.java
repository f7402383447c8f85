/*
 * Shows the welcome screen and routes its start button and view-model state to callbacks of one
 * observer class. onCreate builds the WelcomeViewModel from the injected factory and observes its
 * state. It may preset that state from a stored tutorial step before the lazily inflated layout is
 * shown. onResume reports a Welcome screen view to every registered event logger. The factory and
 * tracking fields must be assigned before onCreate and onResume respectively.
 */
package art.splashy.splashy.features.views.welcome.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import art.splashy.splashy.R;

import com.google.common.collect.k0_2;

import app.binding.EmptyStateBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ViewKt;

import java.util.Iterator;

import jo.j_2;

import app.support.JwkAndPrefsUtils;

import app.di3.DispatcherHolder;
import app.di3.SourceList;

import app.model2.KeyValuePair;

import app.analytics.EventLogger;

import welcomefactory.WelcomeViewModelFactory;

import welcomestate.WelcomeState;

import welcometracking.WelcomeTracking;

import welcomeviewmodel.WelcomeViewModel;

import kotlin.LazyKt;

public final class WelcomeScreenActivity extends AppCompatActivity {
    /**
     * Inflated on first read, which is the setContentView call in onCreate.
     */
    public final kotlin.Lazy binding;
    public WelcomeViewModelFactory factory;
    public WelcomeViewModel viewModel;
    /**
     * Read in onResume, so it must be set before the activity resumes.
     */
    public WelcomeTracking tracking;

    public WelcomeScreenActivity() {
        // Inflates the layout and binds its views; fails when a required view is missing
        final class InflateBinding extends j_2 implements io.a_2 {
            @Override
            public Object b() {
                View view = WelcomeScreenActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_welcome_screen, null, false);
                // missingId always names the view being looked up, so the exception reports the
                // first one that is absent.
                int missingId = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) androidx.activity.i_2.c(view, R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    missingId = R.id.logoImageView;
                    ImageView logoImageView = (ImageView) androidx.activity.i_2.c(view, R.id.logoImageView);
                    if (logoImageView != null) {
                        missingId = R.id.startButton;
                        Button startButton = (Button) androidx.activity.i_2.c(view, R.id.startButton);
                        if (startButton != null) {
                            missingId = R.id.titleTextView;
                            TextView titleTextView = (TextView) androidx.activity.i_2.c(view, R.id.titleTextView);
                            if (titleTextView != null) {
                                return new EmptyStateBinding((ConstraintLayout) view, descriptionTextView,
                                        logoImageView, startButton, titleTextView);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public InflateBinding() {
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new InflateBinding());
    }

    // Back leaves to the home screen
    @Override
    public void onBackPressed() {
        // The dispatcher is called only when a callback is enabled, so its default finish never
        // runs and this activity is not finished; the home intent is started either way.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        k0_2.i(this);
        super.onCreate(bundle);
        WelcomeViewModel welcomeViewModel = new ViewModelProvider(this, this.factory).get(WelcomeViewModel.class);
        this.viewModel = welcomeViewModel;
        welcomeViewModel.state.observe(this, new p9.a_2(this, 1));
        WelcomeViewModel currentViewModel = this.viewModel;
        // A stored tutorial step selects the state to show
        int intPref = JwkAndPrefsUtils.getIntPref(currentViewModel.settings.preferences, "SHOW_TUTORIAL_STEP_KEY", 0);
        if (intPref != 0) {
            if (intPref != 1) {
                currentViewModel.state.setValue(WelcomeState.TutorialStepTwo.INSTANCE);
            } else {
                currentViewModel.state.setValue(WelcomeState.TutorialStepOne.INSTANCE);
            }
        }
        setContentView(((EmptyStateBinding) this.binding.getValue()).root);
        Button startButton = ((EmptyStateBinding) this.binding.getValue()).actionButton;
        // Clicks on the binding's actionButton go to the observer built with code 0, while the
        // state observer above uses code 1.
        ViewKt.clicks(startButton).subscribe(new p9.a_2(this, 0), fn.a_2.e, fn.a_2.c);
    }

    @Override
    public void onResume() {
        super.onResume();
        DispatcherHolder eventDispatcher = this.tracking.dispatcherHolder;
        KeyValuePair screenView = new KeyValuePair("Welcome", "Welcome");
        SourceList dispatcher = eventDispatcher.dispatcher;
        // Every logger in the list gets the same KeyValuePair; with an empty list nothing is
        // logged.
        Iterator<EventLogger> iterator = dispatcher.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().logScreenView(screenView);
        }
    }
}
