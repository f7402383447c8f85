/*
 * Turns each Bitmap it receives into a Pair of that bitmap and the BlurRequest fixed at
 * construction, pushes the pair to the ObservableEmitter with onNext, and returns r_2.a as the
 * call's result.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import android.graphics.Bitmap;

import app.wallpaper.state.BlurRequest;

import io.l_2;
import io.reactivex.ObservableEmitter;

import kotlin.Pair;

import jo.j_2;


import xn.r_2;

public final class BitmapToPairFunction extends j_2 implements l_2 {
    public final ObservableEmitter<Pair<Bitmap, BlurRequest>> resultCallback;
    public final BlurRequest photoSource;

    @Override
    public Object l(Object object) {
        Bitmap bitmap = (Bitmap) object;

        // The pair always carries the same photoSource, so every bitmap passed through one
        // instance is tagged with the request that created it.
        Pair<Bitmap, BlurRequest> pair = new Pair<>(bitmap, photoSource);
        resultCallback.onNext(pair);

        return r_2.a;
    }

    public BitmapToPairFunction(ObservableEmitter<Pair<Bitmap, BlurRequest>> resultCallback, BlurRequest photoSource) {
        super(1);
        this.resultCallback = resultCallback;
        this.photoSource = photoSource;
    }
}
