package app.dispatch;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, loads the captured URL with Glide into the activity's transition image view, with
 * bitmap transformations turned off. It attaches a GlideLoadListener so the captured action runs
 * once the drawable is ready.
 */
public final class HostImageLoader extends Lambda implements io.a_2 {
    public final BaseGridActivity $this_runOnGlideLoaded;

    public final String $url;

    public final io.a_2 $onLoaded;

    public HostImageLoader(final BaseGridActivity baseGridActivity, final String str, final io.a_2 action) {
        super(0);
        this.$this_runOnGlideLoaded = baseGridActivity;
        this.$url = str;
        this.$onLoaded = action;
    }

    @Override
    public Object b() {
        RequestBuilder<Drawable> loadFullSize = Glide.with(this.$this_runOnGlideLoaded).load(this.$url).apply(new RequestOptions().dontTransform());
        // into() starts the request, so the listener has to be set on the builder before that
        // call.
        loadFullSize.listener(new GlideLoadListener(this.$onLoaded));
        loadFullSize.into($this_runOnGlideLoaded.getBinding().transitionImageView);
        return Unit.INSTANCE;
    }
}
