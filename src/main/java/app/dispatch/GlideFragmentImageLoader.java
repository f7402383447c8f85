package app.dispatch;

import androidx.fragment.app.Fragment;

import app.base.BaseViewModel;
import app.base.BaseViewModelFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Acts as a no-argument callback that, when run through b(), asks Glide to fetch the captured URL
 * into its cache without displaying it, with the request tied to the captured grid fragment. It
 * then returns Kotlin's Unit.
 */
public final class GlideFragmentImageLoader extends Lambda implements io.a_2 {
    public final BaseGridFragment<BaseViewModelFactory, BaseViewModel> $this_runOnGlideLoaded;

    public final String $url;

    public GlideFragmentImageLoader(BaseGridFragment<BaseViewModelFactory, BaseViewModel> baseGridFragment,
        String str) {
        // super(0) records the lambda's arity as zero arguments.
        super(0);
        $this_runOnGlideLoaded = baseGridFragment;
        $url = str;
    }

    @Override
    public Object b() {
        Fragment fragment = $this_runOnGlideLoaded;
        RequestBuilder loadFullSize = Glide.with(fragment).load($url);
        // Preloads the image at its original size.
        loadFullSize.preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
        return Unit.INSTANCE;
    }

}
