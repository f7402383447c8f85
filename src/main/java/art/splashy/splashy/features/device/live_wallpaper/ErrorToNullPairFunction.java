/*
 * Error-path counterpart of the bitmap pairing callback: it takes a Throwable, hands it to
 * rr.a_2.c, then still emits a Pair to the ObservableEmitter, with null as the bitmap and the
 * constructor's BlurRequest as the second value.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import android.graphics.Bitmap;

import app.wallpaper.state.BlurRequest;

import io.l_2;
import io.reactivex.ObservableEmitter;

import kotlin.Pair;

import jo.j_2;


import xn.r_2;

public final class ErrorToNullPairFunction extends j_2 implements l_2 {
    public final ObservableEmitter<Pair<Bitmap, BlurRequest>> resultCallback;
    public final BlurRequest photoSource;

    @Override
    public Object l(Object object) {
        Throwable it = (Throwable) object;

        rr.a_2.c(it);

        // A null first value rather than onError keeps the emitter open, so later values can still
        // be emitted after a failed load.
        Pair<Bitmap, BlurRequest> pair = new Pair<>(null, photoSource);
        resultCallback.onNext(pair);
        return r_2.a;
    }

    public ErrorToNullPairFunction(ObservableEmitter<Pair<Bitmap, BlurRequest>> resultCallback, BlurRequest photoSource) {
        super(1);
        this.resultCallback = resultCallback;
        this.photoSource = photoSource;
    }
}
