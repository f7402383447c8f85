package art.splashy.splashy.features.device.live_wallpaper;

import android.graphics.Bitmap;

import app.wallpaper.state.BlurRequest;

import io.l_2;

import jo.j_2;

import ln.d_2;

import xn.r_2;

/**
 * Success path: pairs the loaded bitmap with the request it came from, so the request's blur
 * settings reach applyBitmap with the bitmap.
 */
public final class BitmapToPairFunction extends j_2 implements l_2 {
    public final an.j_2<xn.j_2<Bitmap, BlurRequest>> resultCallback;
    public final BlurRequest photoSource;

    @Override
    public Object l(Object object) {
        Bitmap bitmap = (Bitmap) object;

        xn.j_2 pair = new xn.j_2<>(bitmap, photoSource);
        ((d_2.a_2) resultCallback).c(pair);

        return r_2.a;
    }

    public BitmapToPairFunction(an.j_2<xn.j_2<Bitmap, BlurRequest>> resultCallback, BlurRequest photoSource) {
        super(1);
        this.resultCallback = resultCallback;
        this.photoSource = photoSource;
    }
}
