package art.splashy.splashy.features.device.live_wallpaper;

import android.graphics.Bitmap;

import app.wallpaper.state.BlurRequest;

import io.l_2;

import jo.j_2;

import ln.d_2;

import xn.r_2;

/**
 * On a load error, logs it and still emits a pair with a null bitmap and the request, so the
 * stream continues; applyBitmap ignores the null bitmap.
 */
public final class ErrorToNullPairFunction extends j_2 implements l_2 {
    public final an.j_2<xn.j_2<Bitmap, BlurRequest>> resultCallback;
    public final BlurRequest photoSource;

    @Override
    public Object l(Object object) {
        Throwable it = (Throwable) object;

        rr.a_2.c(it);

        xn.j_2 pair = new xn.j_2<>(null, photoSource);
        ((d_2.a_2) resultCallback).c(pair);
        return r_2.a;
    }

    public ErrorToNullPairFunction(an.j_2<xn.j_2<Bitmap, BlurRequest>> resultCallback, BlurRequest photoSource) {
        super(1);
        this.resultCallback = resultCallback;
        this.photoSource = photoSource;
    }
}
