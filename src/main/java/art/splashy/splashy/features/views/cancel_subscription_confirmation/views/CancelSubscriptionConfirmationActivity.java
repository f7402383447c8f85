/*
 * Shows a confirmation screen for cancelling a subscription. onCreate injects the factory, sets
 * the lazily inflated binding as content and obtains AccountViewModel, then observes its data. It
 * also wires the unsubscribe, cancel and toolbar buttons and sets the loader's background colour.
 * Each reaction is a CancelSubscriptionHandler told apart by an integer: 3 for view-model data, 0
 * for unsubscribe, 1 for cancel and 2 for the toolbar button. Back presses play a
 * slide-out-to-bottom exit, and every resume calls k_2.h with the analytics instance.
 */
package art.splashy.splashy.features.views.cancel_subscription_confirmation.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import app.account.AccountViewModel;

import analytics.AnalyticsProvider;
import androidx.activity.k_2;

import appcontext.AppContextHolder;

import cancelsubscription.CancelSubscriptionHandler;

import com.airbnb.lottie.LottieAnimationView;

import dagger.android.AndroidInjection;

import databinding.LoaderViewBinding;
import app.binding.SplashBinding;

import app.details.PhotoDetailsViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.ViewKt;

public final class CancelSubscriptionConfirmationActivity extends AppCompatActivity {

    public final Lazy<SplashBinding> binding;
    /**
     * Null until setupViewModel assigns it in onCreate.
     */
    public AccountViewModel viewModel;
    public PhotoDetailsViewModelFactory factory;

    public CancelSubscriptionConfirmationActivity() {
        super();

        binding = LazyKt.lazy(
            new CancelSubscriptionBinder()
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        setupViewModel();
        setupUnsubscribeButton();
        setupNavbar();
        setupLoaderBackground();
    }

    private void setupViewModel() {
        // factory is only set after AndroidInjection.inject, which onCreate calls before this
        // method.
        viewModel = new ViewModelProvider(
            this,
            factory
        ).get(AccountViewModel.class);

        // The activity is the lifecycle owner, so data updates reach the tagged-3 handler only
        // while this screen's lifecycle allows it.
        viewModel.data.observe(this, new CancelSubscriptionHandler(this, 3));
    }

    private void setupUnsubscribeButton() {
        final SplashBinding binding = getBinding();

        ViewKt.clicks(binding.unsubscribeButton)
            .subscribe(
                new CancelSubscriptionHandler(this, 0)
        );
    }

    private void setupNavbar() {
        final SplashBinding binding2 = getBinding();
        final SplashyToolbar toolbar = binding2.toolbar;

        toolbar.getTitle().setText(getString(R.string.cancel_subscription_confirmation_activity_title));
        toolbar.getBackButton().setVisibility(View.VISIBLE);
        // The toolbar's back button is reused as a close control: it is made visible and given the
        // R.drawable.close icon.
        toolbar.getBackButton().setImageResource(R.drawable.close);
        // The cancel button and the toolbar button get separate handlers, tagged 1 and 2, so they
        // can react differently.
        ViewKt.clicks(binding2.cancelButton)
            .subscribe(
                new CancelSubscriptionHandler(this, 1)
            );
        ViewKt.clicks(toolbar.getBackButton())
            .subscribe(
                new CancelSubscriptionHandler(this, 2)
            );
    }

    private void setupLoaderBackground() {
        // loaderView is the included loader layout, whose root the binder already required to be a
        // ConstraintLayout.
        final ConstraintLayout loaderLayout = (ConstraintLayout) getBinding().loaderView.root;

        // ContextCompat resolves R.color.black50pct against this activity, and the result replaces
        // the loader root's background.
        loaderLayout.setBackground(
            new ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.black50pct
                )
            )
        );
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; overridePendingTransition must follow the finishing call
        // for the slide-out-to-bottom exit to apply.
        super.onBackPressed();
        overridePendingTransition(
            R.anim.no_animation,
            R.anim.slide_out_to_bottom
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, passing the analytics
        // instance and "CancelSubscription" as both string arguments.
        k_2.h(
            AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE),
            "CancelSubscription",
            "CancelSubscription"
        );
    }

    /**
     * Inflates the layout and binds its views; the error names the first view that is missing.
     */
    private final class CancelSubscriptionBinder
    extends Lambda<SplashBinding>
    implements Function0<SplashBinding> {

        CancelSubscriptionBinder() {
            super(0);
        }

        @NonNull
        @Override
        public SplashBinding invoke() {
            final View view = getLayoutInflater().inflate(R.layout.activity_cancel_subscription_confirmation,null,false);
            // i holds the id under check, so the exception names the first missing view; for
            // example, a missing toolbar reports R.id.toolbar.
            int i = R.id.cancelButton;
            final Button cancelButton = ViewBindings.findChildViewById(view, R.id.cancelButton);

            if (cancelButton != null) {
                i = R.id.cancelSubscriptionLottie;
                final LottieAnimationView cancelSubscriptionLottie = ViewBindings.findChildViewById(view, R.id.cancelSubscriptionLottie);

                if (cancelSubscriptionLottie != null) {
                    i = R.id.descriptionTextView;
                    final TextView descriptionTextView = ViewBindings.findChildViewById(view, R.id.descriptionTextView);

                    if (descriptionTextView != null) {
                        i = R.id.loaderView;
                        // The loader is an included layout, so it is found as a plain View and
                        // wrapped in LoaderViewBinding, which requires its root to be a
                        // ConstraintLayout.
                        final View loaderView = ViewBindings.findChildViewById(view, R.id.loaderView);

                        if (loaderView != null) {
                            final LoaderViewBinding loaderViewBinding = new LoaderViewBinding((ConstraintLayout) loaderView);
                            i = R.id.toolbar;
                            final SplashyToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);

                            if (toolbar != null) {
                                i = R.id.unsubscribeButton;
                                final Button unsubscribeButton = ViewBindings.findChildViewById(view, R.id.unsubscribeButton);

                                if (unsubscribeButton != null) {
                                    return new SplashBinding(
                                        (ConstraintLayout) view,
                                        cancelButton,
                                        cancelSubscriptionLottie,
                                        descriptionTextView,
                                        loaderViewBinding,
                                        toolbar,
                                        unsubscribeButton
                                    );
                                }
                            }
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)
            ));
        }
    }

    @NonNull
    public final SplashBinding getBinding() {
        // The first call inflates the layout; in onCreate that is the setContentView call, and
        // every later call returns the same binding.
        return (SplashBinding) binding.getValue();
    }
}
