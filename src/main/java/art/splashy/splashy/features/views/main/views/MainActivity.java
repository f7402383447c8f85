package art.splashy.splashy.features.views.main.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import app.dispatch.BaseGridActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentManager;

import app.base.TaskAdapter;
import app.binding.MainBinding;
import app.pager.TabsPagerAdapter;
import app.dialog.RateUsDialogFragment;
import app.registry.SubjectRegistry;
import app.review.ReviewFlow;
import app.security.EncryptedPrefsStore;
import app.splash.StartupViewModel;
import app.support.JwkAndPrefsUtils;
import app.support.RxSubscribeUtils;
import app.support2.CaseDispatcher;
import app.ui.SnackbarUtilsKt;
import app.ui.ViewKt;
import app.wallpaper3.ResumeEvent;
import app.wallpaper3.WallpaperChangedEvent;

import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;
import art.splashy.splashy.features.views.welcome.views.WelcomeScreenActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import favorites.FavoritePhotoTask;
import favorites.FavoritePhotosMapper;
import favorites.FavoritesStore;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import views.main.listeners.MainActivityListener;
import views.main.listeners.TabSelectAction;

/**
 * The home screen: the feed, sources, favourites and settings sections in a pager that the nav bar
 * switches, the shuffle button that sets a random photo as the wallpaper, and the view model's
 * MainEvents, which MainActivityListener routes. Its component sets the injected fields before
 * onCreate goes on. It is the launcher: before the tutorial is done it hands on to the welcome screen.
 */
public final class MainActivity extends BaseGridActivity implements HasAndroidInjector, RateUsDialogFragment.RateUsListener {
    public DispatchingAndroidInjector<Object> androidInjector;
    /** The four sections. */
    public TabsPagerAdapter pagerAdapter;
    public ViewModelProvider.Factory viewModelFactory;
    public EncryptedPrefsStore sharedPreferencesHelper;
    public ReviewFlow reviewFlow;
    public SubjectRegistry rxBus;
    public CompositeDisposable disposables;
    /** The graph's settings store, favourites DAO and Gson, for moving the older app's favourites. */
    public FavoritesStore favoritesStore;

    public StartupViewModel viewModel;
    public MainBinding binding;
    public RateUsDialogFragment dialogFragment;

    /** Opens the system live wallpaper picker; its result goes to MainActivityListener. */
    public final ActivityResultLauncher<LiveWallpaperContract.WallpaperSource> liveWallpaperLauncher =
            registerForActivityResult(new LiveWallpaperContract(), new MainActivityListener(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Until the tutorial is done (the welcome screen stores step 1, the Zalvoro tutorial step 2) the app starts
        // at the welcome screen, which leads on from the stored step.
        if (JwkAndPrefsUtils.getIntPref(sharedPreferencesHelper.localPrefs, "SHOW_TUTORIAL_STEP_KEY", 0) < 2) {
            startActivity(new Intent(this, WelcomeScreenActivity.class));
            finish();
            return;
        }
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StartupViewModel.class);
        viewModel.state.observe(this, new MainActivityListener(this, 0));
        moveOldFavourites();

        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        TabSelectAction selectTab = new TabSelectAction(this);
        binding.navBar.setOnItemTapListener(section -> (Unit) selectTab.invoke(section));

        RxSubscribeUtils.addTo(ViewKt.clicks(binding.shuffleButton)
                .subscribe(new MainActivityListener(this, 1), new MainActivityListener(this, 0)), disposables);
        RxSubscribeUtils.addTo(rxBus.observeValue(WallpaperChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaseDispatcher(binding, this), TaskAdapter.LOG_ERROR), disposables);
    }

    /**
     * Favourites that an older version kept under FAVORITE_PHOTOS_KEY move into the database once, off the main thread
     * (FavoritePhotoTask kind 0 reads the key and fails while there is none, FavoritePhotosMapper parses, inserts, then
     * removes the key).
     */
    private void moveOldFavourites() {
        Single.fromCallable(new FavoritePhotoTask(favoritesStore))
                .map(new FavoritePhotosMapper(favoritesStore, 0))
                .map(new FavoritePhotosMapper(favoritesStore, 1))
                .map(new FavoritePhotosMapper(favoritesStore, 2))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), TaskAdapter.LOG_ERROR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rxBus.sendValue(new ResumeEvent(), ResumeEvent.class);
    }

    /** The sources tab's preview stands on that tab's own back stack, above the list: back closes it first. */
    @Override
    public void onBackPressed() {
        if (pagerAdapter.sourcesParentFragment.isAdded()) {
            FragmentManager sources = pagerAdapter.sourcesParentFragment.getChildFragmentManager();
            if (sources.getBackStackEntryCount() > 1) {
                sources.popBackStack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public final MainBinding getMainBinding() {
        return binding;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    /** The rate-us dialog, made once. */
    public final RateUsDialogFragment getDialogFragment() {
        if (dialogFragment == null) {
            dialogFragment = new RateUsDialogFragment();
            dialogFragment.listener = this;
        }
        return dialogFragment;
    }

    /** Closing the rate-us dialog starts the store's review flow. */
    @Override
    public void onDismiss() {
        reviewFlow.launchReviewFlow(this);
    }

    /** Ends a shuffle: the loader goes and the shuffle button comes back. */
    public final void hideLoading() {
        binding.shuffleLoader.setVisibility(View.GONE);
        binding.shuffleButton.setClickable(true);
        binding.shuffleButton.setFocusable(true);
        binding.shuffleButton.animate().alpha(1.0f).setDuration(200L);
        ViewKt.animateAlpha(binding.shuffleIcon, true, 0L, null, 6).scaleX(1.0f).scaleY(1.0f);
    }

    /** A wallpaper was set while the home screen is open. */
    public final void onWallpaperSet() {
        hideLoading();
    }

    public final void showMessage(int message) {
        SnackbarUtilsKt.showSnackbar(this, message, null, 0, null, null, 30);
    }

    public final void showError(int message) {
        showMessage(message);
    }
}
