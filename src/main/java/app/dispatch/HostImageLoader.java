package app.dispatch;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import gliderequest.ImageRequestOptions;

import kotlincore.ActivityResultWrapper;
import kotlinfunction.NoArgFunction;
import kotlinlambda.KotlinLambda;

/**
 * Deferred action that loads $url into the activity's transition photo view and calls $onLoaded
 * once the image is ready.
 */
public final class HostImageLoader extends KotlinLambda implements NoArgFunction<ActivityResultWrapper> {
    public final BaseGridActivity $this_runOnGlideLoaded;

    public final String $url;

    public final NoArgFunction<ActivityResultWrapper> $onLoaded;

    public HostImageLoader(final BaseGridActivity baseGridActivity, final String str, final NoArgFunction<ActivityResultWrapper> action) {
        super(0);
        this.$this_runOnGlideLoaded = baseGridActivity;
        this.$url = str;
        this.$onLoaded = action;
    }

    @Override
    public ActivityResultWrapper invoke() {
        // Glide.with(activity) ties the request to the activity's lifecycle.
        RequestBuilder<Drawable> loadFullSize = Glide.with(this.$this_runOnGlideLoaded).load(this.$url).apply(new ImageRequestOptions().withDefaults());
        loadFullSize.w(new GlideLoadListener(this.$onLoaded));
        // This is the same photoView that PlaceTransitionImage sizes and positions.
        loadFullSize.into($this_runOnGlideLoaded.getBinding().photoView);
        return ActivityResultWrapper.INSTANCE;
    }
}
