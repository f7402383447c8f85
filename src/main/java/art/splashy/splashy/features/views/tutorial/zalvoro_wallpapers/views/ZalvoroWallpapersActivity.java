/*
 * Runs a tutorial screen about enabling the live wallpaper. onCreate binds a layout inflated on
 * first use, gets a LiveWallpaperViewModel from the provided factory and observes its data. It
 * then sets up a ViewPager2 of previews that cannot be swiped, a disclaimer shown for one
 * manufacturer, a stopwatch animation with an AutoAdvanceAnimatorListener, bottom-inset handling
 * and two button click streams. TutorialCallback instances are told apart by an index: 0 and 1 for
 * the left and right buttons, 2 for the wallpaper picker result and 3 for the view model data. The
 * picker launcher is registered in the constructor, and viewModelFactory and adapter must be
 * non-null before onCreate.
 */
package art.splashy.splashy.features.views.tutorial.zalvoro_wallpapers.views;

import analytics.AnalyticsProvider;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import appcontext.AppContextHolder;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;

import app.zalvoro.insets.AutoAdvanceAnimatorListener;
import app.zalvoro.insets.TutorialCallback;
import app.zalvoro.insets.BottomInsetsListener;
import app.zalvoro.insets.TutorialPageCallback;

import autochangingfactory.ZalvoroWallpapersViewModelFactory;

import app.wallpaper.viewmodel.LiveWallpaperViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.k0_2;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityZalvoroWallpapersBinding;

import io.reactivex.functions.Action;

import internalfunctions.DefaultErrorHandler;

import intrinsics.KotlinIntrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.internal.functions.Functions;

import app.pager.transform.PreviewPageTransformer;

import app.preview.PreviewAdapter;

import io.reactivex.Observable;


import kotlin.text.StringsKt;

import viewevents.ViewClicks;

public final class ZalvoroWallpapersActivity extends AppCompatActivity {

	/**
	 * Created in the constructor; the layout is inflated once, on the first getBinding call, which
	 * setContentView in onCreate triggers.
	 */
	public final Lazy binding$delegate;

	/**
	 * Launcher for LiveWallpaperContract. Its result is handled by ZalvoroWallpapersCallbacks
	 * with index 2.
	 */
	public final androidx.activity.result.ActivityResultLauncher<LiveWallpaperContract.WallpaperSource> wallpaperPicker;

	public static final int DEFAULT_VALUE = 0;

	// The name under which TutorialCallback reads the class's constant.
	public static final int REQUEST_CODE = DEFAULT_VALUE;

	public ZalvoroWallpapersViewModelFactory viewModelFactory;

	public LiveWallpaperViewModel viewModel;

	/**
	 * Attached to the pager in onCreate; if it is still null there, onCreate throws through
	 * throwUninitializedProperty naming "adapter".
	 */
	public PreviewAdapter adapter;


	@Override
	public void onBackPressed() {
		// After the dispatcher handles back, a MAIN intent with the HOME category is started, so
		// the home screen comes to the front.
		getOnBackPressedDispatcher().onBackPressed();
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		k0_2.i(this);
		super.onCreate(savedInstanceState);
		setContentView(this.getBinding().root);
		ZalvoroWallpapersViewModelFactory factory = this.viewModelFactory;
		// Stays null unless the manufacturer check below sets it, and null leaves the disclaimer
		// view hidden.
		String disclaimer = null;
		if (factory == null) {
			KotlinIntrinsics.throwUninitializedProperty("factory");
			throw null;
		}

		LiveWallpaperViewModel model = new ViewModelProvider(this, factory).get(LiveWallpaperViewModel.class);
		this.viewModel = model;
		if (model == null) {
			KotlinIntrinsics.throwUninitializedProperty("viewModel");
			throw null;
		}
		// Observed with this activity as lifecycle owner, so data arrives only while it is at
		// least started.
		model.data.observe(this, new TutorialCallback(this, 3));
		ActivityZalvoroWallpapersBinding binding = this.getBinding();
		SplashyToolbar toolbar = this.getBinding().toolbar;
		View backButton = toolbar.getBackButton();
		// GONE removes the back button from the toolbar layout; back navigation here goes only
		// through onBackPressed.
		backButton.setVisibility(View.GONE);
		toolbar.getTitle().setText(this.getString(art.splashy.splashy.R.string.tutorial_zalvoro_wallpaper_title));
		ViewPager2 viewPager = this.getBinding().viewPager;
		// Turning off both clipping flags lets neighbouring pages draw past the pager's padding
		// and bounds instead of being cut off.
		viewPager.setClipToPadding(false);
		viewPager.setClipChildren(false);
		// Keeps two pages on each side of the current one laid out, so they already exist when the
		// page transformer runs.
		viewPager.setOffscreenPageLimit(2);
		Context context = viewPager.getContext();
		KotlinIntrinsics.checkNotNullValue(context, "context");
		viewPager.setPageTransformer(new PreviewPageTransformer(context, true));
		PreviewAdapter pagerAdapter = this.adapter;
		if (pagerAdapter == null) {
			KotlinIntrinsics.throwUninitializedProperty("adapter");
			throw null;
		}
		viewPager.setAdapter(pagerAdapter);
		// With user input disabled the pager cannot be swiped, so the page changes only through
		// code; it starts at page 0.
		viewPager.setUserInputEnabled(false);
		viewPager.setCurrentItem(0);
		// The comparison ignores case, so any capitalization of that manufacturer string matches;
		// on every other device disclaimer stays null.
		if (StringsKt.equals(Build.MANUFACTURER, "Xiaomi", true)) {
			disclaimer = this.getString(art.splashy.splashy.R.string.tutorial_zalvoro_wallpaper_xiaomi);
		}

		View disclaimerView = this.getBinding().bottomDeviceDisclaimer;
		KotlinIntrinsics.checkNotNullValue(disclaimerView, "binding.bottomDeviceDisclaimer");
		// 0 is View.VISIBLE and 8 is View.GONE, so with no disclaimer the view takes no space in
		// the layout.
		disclaimerView.setVisibility(disclaimer != null ? 0 : 8);
		if (disclaimer != null) {
			this.getBinding().bottomDeviceDisclaimer.setText(disclaimer);
		}

		// Page change callback added straight to the pager's callback list
		ViewPager2 tutorialPager = binding.viewPager;
		// Receives the whole binding and is registered on the same pager configured above.
		TutorialPageCallback pageCallback = new TutorialPageCallback(binding);
		tutorialPager.registerOnPageChangeCallback(pageCallback);
		LottieAnimationView stopwatch = binding.lottieStopwatch;
		// The listener is added before playAnimation so it is already attached when the animation
		// starts; it holds both the binding and this activity.
		AutoAdvanceAnimatorListener animatorListener = new AutoAdvanceAnimatorListener(binding, this);
		stopwatch.addAnimatorListener(animatorListener);
		stopwatch.playAnimation();
		// Window insets delivered to bottomLayout go to BottomInsetsListener, which also holds the
		// binding and the activity.
		binding.bottomLayout.setOnApplyWindowInsetsListener(new BottomInsetsListener(binding, this));
		ActivityZalvoroWallpapersBinding buttons = this.getBinding();
		Button leftButton = buttons.leftButton;
		KotlinIntrinsics.checkNotNullValue(leftButton, "leftButton");
		Observable leftClicks = ViewClicks.clicks(leftButton);
		TutorialCallback leftCallback = new TutorialCallback(this, 0);
		// Both button subscriptions use Functions.emptyConsumer for errors, so an error in either
		// click stream is ignored instead of reaching DefaultErrorHandler.ERROR_CONSUMER.
		Action onComplete = DefaultErrorHandler.EMPTY_ACTION;
		leftClicks.subscribe(leftCallback, Functions.emptyConsumer(), onComplete);
		Button rightButton = buttons.rightButton;
		KotlinIntrinsics.checkNotNullValue(rightButton, "rightButton");
		ViewClicks.clicks(rightButton).subscribe(new TutorialCallback(this, 1), Functions.emptyConsumer(), onComplete);
	}

	public ZalvoroWallpapersActivity() {
		// Inflates the layout and binds its views on first access
		final class BindingInflater extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				View view = ZalvoroWallpapersActivity.this.getLayoutInflater()
						.inflate(art.splashy.splashy.R.layout.activity_zalvoro_wallpapers, null, false);
				// The same missingId scheme applies to the lookups from bottomDescription through
				// viewPager: the first null result sets the message. For example, a layout without
				// lottieStopwatch throws "Missing required view with ID: " followed by the
				// resource name of R.id.lottieStopwatch.
				int missingId = art.splashy.splashy.R.id.bottomDescription;
				TextView bottomDescription = (TextView) androidx.activity.i_2.c(view, art.splashy.splashy.R.id.bottomDescription);
				if (bottomDescription != null) {
					missingId = art.splashy.splashy.R.id.bottomDeviceDisclaimer;
					TextView bottomDeviceDisclaimer = (TextView) androidx.activity.i_2.c(view,
							art.splashy.splashy.R.id.bottomDeviceDisclaimer);
					if (bottomDeviceDisclaimer != null) {
						missingId = art.splashy.splashy.R.id.bottomLayout;
						ConstraintLayout bottomLayout = (ConstraintLayout) androidx.activity.i_2.c(view,
								art.splashy.splashy.R.id.bottomLayout);
						if (bottomLayout != null) {
							missingId = art.splashy.splashy.R.id.buttonLayout;
							ConstraintLayout buttonLayout = (ConstraintLayout) androidx.activity.i_2.c(view,
									art.splashy.splashy.R.id.buttonLayout);
							if (buttonLayout != null) {
								missingId = art.splashy.splashy.R.id.descriptionTextView;
								TextView descriptionTextView = (TextView) androidx.activity.i_2.c(view,
										art.splashy.splashy.R.id.descriptionTextView);
								if (descriptionTextView != null) {
									missingId = art.splashy.splashy.R.id.gl;
									Guideline guideline = (Guideline) androidx.activity.i_2.c(view,
											art.splashy.splashy.R.id.gl);
									if (guideline != null) {
										missingId = art.splashy.splashy.R.id.leftButton;
										Button leftButton = (Button) androidx.activity.i_2.c(view,
												art.splashy.splashy.R.id.leftButton);
										if (leftButton != null) {
											missingId = art.splashy.splashy.R.id.lottieStopwatch;
											LottieAnimationView lottieStopwatch = (LottieAnimationView) androidx.activity.i_2.c(view,
													art.splashy.splashy.R.id.lottieStopwatch);
											if (lottieStopwatch != null) {
												// The root is cast once and passed to the binding
												// twice, as the first argument and again after
												// lottieStopwatch.
												ConstraintLayout root = (ConstraintLayout) view;
												missingId = art.splashy.splashy.R.id.rightButton;
												Button rightButton = (Button) androidx.activity.i_2.c(view,
														art.splashy.splashy.R.id.rightButton);
												if (rightButton != null) {
													missingId = art.splashy.splashy.R.id.toolbar;
													SplashyToolbar toolbar = (SplashyToolbar) androidx.activity.i_2.c(view,
															art.splashy.splashy.R.id.toolbar);
													if (toolbar != null) {
														missingId = art.splashy.splashy.R.id.viewPager;
														ViewPager2 viewPager = (ViewPager2) androidx.activity.i_2.c(view,
																art.splashy.splashy.R.id.viewPager);
														if (viewPager != null) {
															return new ActivityZalvoroWallpapersBinding(root, bottomDescription,
																	bottomDeviceDisclaimer, bottomLayout, buttonLayout,
																	descriptionTextView, guideline, leftButton, lottieStopwatch,
																	root, rightButton, toolbar, viewPager);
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
				}
				String resourceName = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}

			public BindingInflater() {
				super(0);
			}
		}
		binding$delegate = LazyKt.lazy(new BindingInflater());
		// Registered during construction because AndroidX requires result launchers to be
		// registered before the activity reaches STARTED; results go to the TutorialCallback with
		// index 2.
		wallpaperPicker = registerForActivityResult(new LiveWallpaperContract(), new TutorialCallback(this, 2));
	}

	public final ActivityZalvoroWallpapersBinding getBinding() {
		return (ActivityZalvoroWallpapersBinding) binding$delegate.getValue();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called on every resume with the app-wide analytics provider and "EnableZalvoro" as both
		// labels.
		k_2.h(
			AnalyticsProvider.from(AppContextHolder.INSTANCE),
			"EnableZalvoro",
			"EnableZalvoro"
		);
	}
}
