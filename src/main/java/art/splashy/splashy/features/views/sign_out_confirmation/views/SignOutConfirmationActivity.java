/*
 * Shows a sign-out confirmation screen. onCreate builds the view binding on first use and gets a
 * SignOutConfirmationViewModel from the provided factory. It then sends the view model's state
 * LiveData and three click streams (the sign-out button, the cancel button and the toolbar back
 * button) to SignOutConfirmationCallbacks instances told apart by an index from 0 to 3.
 * viewModelFactory must be non-null before onCreate runs, and onResume makes an analytics call on
 * every resume.
 */
package art.splashy.splashy.features.views.sign_out_confirmation.views;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import appcontext.AppContextHolder;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.k0_2;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ChoiceBinding;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import internalfunctions.DefaultErrorHandler;

import intrinsics.KotlinIntrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.Observable;

import signoutcallbacks.SignOutConfirmationCallbacks;

import signoutfactory.SignOutConfirmationViewModelFactory;

import signoutviewmodel.SignOutConfirmationViewModel;

import viewevents.ViewClicks;

public final class SignOutConfirmationActivity extends AppCompatActivity {

	/**
	 * Set in the constructor; the layout is inflated only on the first getValue, and later
	 * getBinding calls return that same cached binding.
	 */
	public final Lazy binding$delegate;

	public static final int DEFAULT_VALUE = 0;

	public SignOutConfirmationViewModelFactory viewModelFactory;

	public SignOutConfirmationViewModel viewModel;


	@Override
	public void onBackPressed() {
		// The dispatcher handles back first, then overridePendingTransition sets the transition:
		// the screen underneath appears with no animation while this one slides out to the bottom.
		getOnBackPressedDispatcher().onBackPressed();
		overridePendingTransition(art.splashy.splashy.R.anim.no_animation, art.splashy.splashy.R.anim.slide_out_to_bottom);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		k0_2.i(this);
		super.onCreate(savedInstanceState);
		// This first getBinding call is what inflates the layout, so setContentView receives the
		// root of the binding that later calls return.
		setContentView(getBinding().root);
		// A null factory ends onCreate through throwUninitializedProperty naming "factory", before
		// any view model is requested.
		SignOutConfirmationViewModelFactory factory = this.viewModelFactory;
		if (factory == null) {
			KotlinIntrinsics.throwUninitializedProperty("factory");
			throw null;
		}

		// ViewModelProvider scopes the view model to this activity, so after a configuration
		// change the same instance is returned instead of a new one.
		SignOutConfirmationViewModel model = new ViewModelProvider(this, factory).get(SignOutConfirmationViewModel.class);
		viewModel = model;
		if (model == null) {
			KotlinIntrinsics.throwUninitializedProperty("viewModel");
			throw null;
		}
		// With this activity as lifecycle owner, state reaches the observer only while the
		// activity is at least started. Index 0 marks the state observer; 1, 2 and 3 go to the
		// sign-out, cancel and back-button click handlers below.
		model.state.observe(this, new SignOutConfirmationCallbacks(this, 0));

		SplashyToolbar toolbar = getBinding().toolbar;
		toolbar.getTitle().setText(this.getString(art.splashy.splashy.R.string.sign_out_confirmation_activity_title));
		toolbar.getBackButton().setVisibility(View.VISIBLE);
		// The back button is made visible with the close drawable; its clicks reach the index 3
		// callback.
		toolbar.getBackButton().setImageResource(art.splashy.splashy.R.drawable.close);
		ChoiceBinding binding = this.getBinding();
		Button signOutButton = binding.signOutButton;
		KotlinIntrinsics.checkNotNullValue(signOutButton, "signOutButton");
		Observable signOutClicks = ViewClicks.clicks(signOutButton);
		SignOutConfirmationCallbacks signOutCallback = new SignOutConfirmationCallbacks(this, 1);
		// All three click subscriptions share this error consumer and the same empty completion
		// action.
		Consumer<Throwable> onError = DefaultErrorHandler.ERROR_CONSUMER;
		Action onComplete = DefaultErrorHandler.EMPTY_ACTION;
		signOutClicks.subscribe(signOutCallback, onError, onComplete);
		Button cancelButton = binding.cancelButton;
		KotlinIntrinsics.checkNotNullValue(cancelButton, "cancelButton");
		ViewClicks.clicks(cancelButton).subscribe(new SignOutConfirmationCallbacks(this, 2), onError, onComplete);
		ViewClicks.clicks(binding.toolbar.getBackButton()).subscribe(new SignOutConfirmationCallbacks(this, 3), onError, onComplete);
	}

	public SignOutConfirmationActivity() {
		// Inflates the layout and binds its views on first access
		final class BindingInflater extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				// Inflated with no parent and not attached, because setContentView attaches the
				// root in onCreate.
				View view = SignOutConfirmationActivity.this.getLayoutInflater()
						.inflate(art.splashy.splashy.R.layout.activity_sign_out_confirmation, null, false);
				// missingId is moved forward before each lookup, so a null result drops out of the
				// nested checks and the exception names that ID; for example, a layout lacking
				// signOutButton fails with the resource name of R.id.signOutButton.
				int missingId = art.splashy.splashy.R.id.cancelButton;
				Button cancelButton = (Button) androidx.activity.i_2.c(view, art.splashy.splashy.R.id.cancelButton);
				if (cancelButton != null) {
					missingId = art.splashy.splashy.R.id.descriptionTextView;
					TextView descriptionTextView = (TextView) androidx.activity.i_2.c(view,
							art.splashy.splashy.R.id.descriptionTextView);
					if (descriptionTextView != null) {
						missingId = art.splashy.splashy.R.id.signOutButton;
						Button signOutButton = (Button) androidx.activity.i_2.c(view,
								art.splashy.splashy.R.id.signOutButton);
						if (signOutButton != null) {
							missingId = art.splashy.splashy.R.id.signOutLottie;
							LottieAnimationView signOutLottie = (LottieAnimationView) androidx.activity.i_2.c(view,
									art.splashy.splashy.R.id.signOutLottie);
							if (signOutLottie != null) {
								missingId = art.splashy.splashy.R.id.toolbar;
								SplashyToolbar toolbar = (SplashyToolbar) androidx.activity.i_2.c(view,
										art.splashy.splashy.R.id.toolbar);
								if (toolbar != null) {
									// The root view is cast to ConstraintLayout, so the layout's
									// top element must be one.
									return new ChoiceBinding((ConstraintLayout) view, cancelButton, descriptionTextView,
											signOutButton, signOutLottie, toolbar);
								}
							}
						}
					}
				}
				String resourceName = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}

			public BindingInflater() {
				super(0);
			}
		}
		binding$delegate = LazyKt.lazy(new BindingInflater());
	}

	public final ChoiceBinding getBinding() {
		return (ChoiceBinding) binding$delegate.getValue();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, with the provider taken from the app-wide
		// context holder and "SignOut" passed as both labels.
		k_2.h(
			AnalyticsProvider.from(AppContextHolder.INSTANCE),
			"SignOut",
			"SignOut"
		);
	}
}
