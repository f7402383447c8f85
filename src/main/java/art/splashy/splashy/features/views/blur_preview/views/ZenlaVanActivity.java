/*
 * Lets the user preview an image with an adjustable blur. onCreate injects fields, shows the
 * lazily inflated binding and obtains the GalleryViewModel. It then disables the slider and
 * button, restores the slider from the stored blur radius and loads the view model's random image
 * URL with error and success handlers. Clicks on the toolbar back button and the main button go to
 * tagged callbacks. Slider changes are debounced, mapped through ZenlaVanCallback and delivered on
 * the main thread to CallbackDispatcher. getBlurredBitmap combines the slider value with the view
 * model's bitmap, and onDestroy clears and disposes disposables.
 */
package art.splashy.splashy.features.views.blur_preview.views;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.ZenlaVanView;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import app.blurpreviewfactory.ZenlaVanViewModelFactory;

import app.zenlavan.ZenlaVanCallback;
import app.zenlavan.ErrorHandler;
import app.zenlavan.SuccessHandler;

import app.callbacks.CallbackDispatcher;

import com.jakewharton.rxbinding2.widget.RxSeekBar;

import dagger.android.AndroidInjection;

import databinding.BlurPreviewBinding;

import app.gallery.GalleryViewModel;

import app.support2.CaseDispatcher;
import app.base.TaskAdapter;

import app.images.BitmapBlur;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.security.EncryptedPrefsStore;

import app.registry.SubjectRegistry;

import app.ui.ContextUtilsKt;
import app.ui.ViewKt;

public final class ZenlaVanActivity extends AppCompatActivity {
    /** A constant the decompiled callbacks read where R8 placed this screen's lambdas; it has no other use. */
    public static final int CLASS_INIT = 0;

    public EncryptedPrefsStore sharedPreferencesHelper;
    public GalleryViewModel viewModel;
    public SubjectRegistry imageHelper;
    public ZenlaVanViewModelFactory factory;

    public CompositeDisposable disposables;
    public final Lazy<BlurPreviewBinding> binding;

    public ZenlaVanActivity() {
        super();

        binding = LazyKt.lazy(
            new ZenlaVanBinder()
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // getBinding inflates the layout on its first call, which is this one.
        setContentView(getBinding().root);
        setupViewModel();
        setupUI();
        setupNavbar();
        setupBlurSlider();
    }

    /**
     * Must run before setupUI, because setupUI reads getViewModel().randomImageUrl and the
     * viewModel field is null until this assignment.
     */
    private void setupViewModel() {
        final GalleryViewModel galleryViewModel = new ViewModelProvider(
            this,
            factory
        ).get(GalleryViewModel.class);

        viewModel = galleryViewModel;
    }

    private void setupUI() {
        final BlurPreviewBinding binding = getBinding();

        // Both controls are disabled before loadImage is started, so they stay off until something
        // re-enables them.
        binding.blurSlider.setEnabled(false);
        binding.button.setEnabled(false);
        // The stored radius is set before setupBlurSlider subscribes, and skipInitialValue drops
        // the value present at subscription, so restoring it does not start a blur pass.
        binding.blurSlider.setProgress(
            sharedPreferencesHelper.getBlurRadius()
        );

        ContextUtilsKt.loadImage(
            this,
            getViewModel().randomImageUrl,
            new ErrorHandler(this),
            new SuccessHandler(this)
        );
    }

    /**
     * Resolves the appropriate bitmap depending on the user-selected blur level.
     *
     * @return a blurred bitmap if the user has applied a non-zero blur factor otherwise returns
     *         the raw bitmap held by the view model.
     */
    public final Bitmap getBlurredBitmap() {
        Bitmap bitmap;

        // Progress 0 returns the view model's bitmap unchanged; any other value, for example 12,
        // is passed as the second argument to BitmapBlur.blur along with that bitmap.
        if (getBinding().blurSlider.getProgress() != 0) {
            bitmap = BitmapBlur.blur(getViewModel().bitmap,getBinding().blurSlider.getProgress());
        }
        else {
            bitmap = getViewModel().bitmap;
        }

        return bitmap;
    }

    private void setupNavbar() {
        final SplashyToolbar toolbar = getBinding().toolbar;

        toolbar.getBackButton().setVisibility(View.VISIBLE);
        toolbar.getTitle().setText(getString(R.string.blur_activity_title));

        // Back-button clicks go to the callback tagged 0; the button clicks below go to
        // CaseDispatcher, which receives both the activity and the binding.
        ViewKt.clicks(getBinding().toolbar.getBackButton()).subscribe(
            new ZenlaVanCallback(this, 0)
        );

        ViewKt.clicks(getBinding().button).subscribe(
            new CaseDispatcher(this, getBinding())
        );
    }

    private void setupBlurSlider() {
        // RxSeekBar emits the current progress on subscription, which skipInitialValue drops;
        // while dragging, debounce lets a value through only after 200 ms without a new change.
        RxSeekBar.changeEvents(getBinding().blurSlider)
            .skipInitialValue()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .map(
                new ZenlaVanCallback(this, 1)
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                new CallbackDispatcher(getBinding()),
                TaskAdapter.LOG_ERROR
        );
    }

    public final BlurPreviewBinding getBinding() {
        return binding.getValue();
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final GalleryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onDestroy() {
        // clear disposes the held subscriptions; dispose then also makes the container dispose
        // anything added afterwards.
        super.onDestroy();
        getDisposables().clear();
        getDisposables().dispose();
    }

    /**
     * Inflates the layout and binds its views; the error names the first view that is missing.
     */
    private final class ZenlaVanBinder
    extends Lambda<BlurPreviewBinding>
    implements Function0<BlurPreviewBinding> {

        ZenlaVanBinder() {
            super(0);
        }

        @NonNull
        @Override
        public BlurPreviewBinding invoke() {
            // i tracks the id being checked, so after a null lookup it names that view; for
            // example, a missing homeScreen reports R.id.homeScreen.
            final View view = getLayoutInflater().inflate(R.layout.activity_blur_preview,null,false);
            int i = R.id.blurSlider;
            final SeekBar blurSlider = ViewBindings.findChildViewById(view, R.id.blurSlider);

            if (blurSlider != null) {
                i = R.id.button;
                final Button button = ViewBindings.findChildViewById(view, R.id.button);

                if (button != null) {
                    i = R.id.homeScreen;
                    final ZenlaVanView homeScreen = ViewBindings.findChildViewById(view, R.id.homeScreen);

                    if (homeScreen != null) {
                        i = R.id.imageBottomBarrier;
                        final Barrier imageBottomBarrier = ViewBindings.findChildViewById(view, R.id.imageBottomBarrier);

                        if (imageBottomBarrier != null) {
                            i = R.id.toolbar;
                            final SplashyToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);

                            if (toolbar != null) {
                                return new BlurPreviewBinding(
                                    (ConstraintLayout) view,
                                    blurSlider,
                                    button,
                                    homeScreen,
                                    imageBottomBarrier,
                                    toolbar
                                );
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
}
