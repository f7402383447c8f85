/*
 * Shows a loader screen while a wallpaper view model does its work. The constructor creates a
 * lazily inflated binding and registers a live-wallpaper result launcher. onCreate then injects
 * dependencies, shows the binding's root and starts observing the view model's UI state. The
 * launcher result and the UI state are both handled by ShortcutActivityObserver instances, told
 * apart only by the integer 1 or 0. The binding is first inflated by the setContentView call in
 * onCreate.
 */
package art.splashy.splashy.features.shortcuts.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.LoaderView;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;

import dagger.android.AndroidInjection;

import app.binding.LoaderBinding;

import app.viewmodel.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import shortcuts.ShortcutActivityObserver;

import app.ui.WallpaperViewModel;

public final class ShortcutActivity extends AppCompatActivity {

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started; its callback is the observer tagged 1.
     */
    public final ActivityResultLauncher<LiveWallpaperContract.WallpaperSource> liveWallpaperLauncher;
    public final Lazy<LoaderBinding> binding;
    /**
     * Set by AndroidInjection.inject in onCreate and null before then, so the view model is only
     * built after injection.
     */
    public ViewModelFactory factory;

    public ShortcutActivity() {
        super();

        binding = LazyKt.lazy(new ShortcutBinder());
        liveWallpaperLauncher = registerForActivityResult(new LiveWallpaperContract(), new ShortcutActivityObserver(this, 1));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so factory is populated before setupViewModel hands it to
        // ViewModelProvider.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(binding.getValue().root);
        setupViewModel();
    }

    private void setupViewModel() {
        final WallpaperViewModel viewModel = new ViewModelProvider(
            this,
            factory
        ).get(WallpaperViewModel.class);

        // The activity is the lifecycle owner, so the tagged-0 observer receives state only while
        // this screen's lifecycle allows it.
        viewModel.getUiState().observe(
            this,
            new ShortcutActivityObserver(this, 0)
        );

        final LoaderView loader = binding.getValue().loader;

        // The loader is shown with the set-as-wallpaper message as soon as the screen is created,
        // before any state arrives.
        loader.setVisibility(View.VISIBLE);
        loader.setMessage(R.string.photo_details_activity_set_as_wallpaper_loader_desc);
    }

    /**
     * Inflates the layout and binds its views; the error names the first view that is missing.
     */
    private final class ShortcutBinder
    extends Lambda<LoaderBinding>
    implements Function0<LoaderBinding> {

        ShortcutBinder() {
            super(0);
        }

        @NonNull
        @Override
        public LoaderBinding invoke() {
            final View view = getLayoutInflater().inflate(R.layout.activity_shortcut,null,false);
            // i always holds the id currently being looked up, so the exception names the first
            // missing view; for example, if loaderView is found but logoImageView is not, i is
            // R.id.logoImageView.
            int i = R.id.loaderView;
            final LoaderView loaderView = ViewBindings.findChildViewById(view, R.id.loaderView);

            if (loaderView != null) {
                i = R.id.logoImageView;
                final ImageView logoImageView = ViewBindings.findChildViewById(view, R.id.logoImageView);

                if (logoImageView != null) {
                    // The root is cast to ConstraintLayout, so the layout's top-level element must
                    // be one.
                    return new LoaderBinding((ConstraintLayout) view,loaderView,logoImageView);
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)
            ));
        }
    }
}
