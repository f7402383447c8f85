/*
 * Serves ZenlaVanActivity as an RxJava Consumer and Function. accept() with kind 0 triggers the
 * back-press dispatcher and ignores its value, while any other kind shows the value as a Bitmap in
 * the zenlaVan image. apply() ignores its input and returns the activity's getBlurredBitmap().
 */
package app.zenlavan;

import android.graphics.Bitmap;

import androidx.activity.ComponentActivity;

import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;

import bf.i_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ZenlaVanCallback implements Consumer, Function {
  // Selects which body accept() runs: 0 or anything else.
  public final int kind;
  public final ZenlaVanActivity activity;

  public ZenlaVanCallback(ZenlaVanActivity zenlaVanActivity, int i) {
    this.kind = i;
    this.activity = zenlaVanActivity;
  }

  @Override
  public void accept(Object obj) {
    int i = this.kind;
    ZenlaVanActivity this_accept = this.activity;
    switch (i) {
      case 0:
        i = ZenlaVanActivity.CLASS_INIT;
        i_2.f(this_accept, "this$0");
        ((ComponentActivity) this_accept).getOnBackPressedDispatcher().onBackPressed();
        break;
      default:
        // A non-Bitmap value throws ClassCastException here, and a null one clears the image.
        Bitmap bitmap = (Bitmap) obj;
        i_2.f(this_accept, "this$0");
        i = ZenlaVanActivity.CLASS_INIT;
        this_accept.getBinding().zenlaVan.getImage().setImageBitmap(bitmap);
        break;
    }
  }

  @Override // dn.f_2
  public Object apply(Object t) {
    ZenlaVanActivity this_apply = this.activity;
    int i = ZenlaVanActivity.CLASS_INIT;
    i_2.f(this_apply, "this$0");
    return this_apply.getBlurredBitmap();
  }
}
