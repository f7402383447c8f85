package app.dispatch;

import androidx.fragment.app.q_2;

import app.base.BaseViewModel;
import app.base.BaseViewModelFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import glideexecutor.CallbackExecutors;
import glidetarget.PreloadSizeTarget;

import kotlincore.ActivityResultWrapper;
import kotlinfunction.NoArgFunction;
import kotlinlambda.KotlinLambda;

/**
 * Deferred action that preloads the image at $url for the fragment and returns the unit value;
 * nothing waits for the preload to finish.
 */
public final class GlideFragmentImageLoader extends KotlinLambda implements NoArgFunction<ActivityResultWrapper> {
    public final BaseGridFragment<BaseViewModelFactory, BaseViewModel> $this_runOnGlideLoaded;

    public final String $url;

    public GlideFragmentImageLoader(BaseGridFragment<BaseViewModelFactory, BaseViewModel> baseGridFragment,
        String str) {
        super(0);
        $this_runOnGlideLoaded = baseGridFragment;
        $url = str;
    }

    @Override
    public ActivityResultWrapper invoke() {
        q_2 fragment = $this_runOnGlideLoaded;
        // The request manager comes from the fragment itself, so the preload is tied to that
        // fragment's lifecycle.
        RequestBuilder loadFullSize = Glide.getRetriever(fragment.l()).get(fragment).load($url);
        RequestManager requestManager = loadFullSize.requestManager;
        // Preloads the image at its original size.
        loadFullSize.into(new PreloadSizeTarget<>(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE), null,
                loadFullSize, CallbackExecutors.DEFAULT);
        return ActivityResultWrapper.INSTANCE;
    }

}
