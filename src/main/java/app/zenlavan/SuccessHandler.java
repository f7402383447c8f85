/*
 * Handles a produced Bitmap for ZenlaVanActivity. l() re-enables applyButton and saveButton and,
 * for a non-null bitmap, stores it in the view model. It then runs FavoritePhotoTask on the io
 * scheduler, observes on b_2.a() and hands the result to a ZenlaVanCallback.
 */
package app.zenlavan;

import android.graphics.Bitmap;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import favorites.FavoritePhotoTask;
import app.gallery.GalleryViewModel;
import io.reactivex.internal.functions.Functions;
import app.support.RxSubscribeUtils;

import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;

import bf.i_2;

import io.l_2;

import jo.j_2;


import un.a_2;

import xn.r_2;

import zm.b_2;

public final class SuccessHandler extends j_2 implements l_2 {
  public final ZenlaVanActivity activity;

  @Override // io.l_2
  public Object l(Object v) {
    Bitmap pic = (Bitmap) v;
    ZenlaVanActivity $this$executeSave = this.activity;
    int i = ZenlaVanActivity.CLASS_INIT;
    $this$executeSave.getBinding().applyButton.setEnabled(true);
    this.activity.getBinding().saveButton.setEnabled(true);
    if (pic != null) {
      ZenlaVanActivity zenlaVanActivity = this.activity;
      GalleryViewModel viewModel = zenlaVanActivity.getViewModel();
      i_2.f(pic, "<set-?>");
      viewModel.bitmap = pic;
      FavoritePhotoTask favoritePhotoTask = new FavoritePhotoTask(zenlaVanActivity);
      Single single = Single.fromCallable(favoritePhotoTask);
      Scheduler ioScheduler = a_2.c;
      i_2.e(ioScheduler, "io()");
      // Kind 2 takes the callback's default branch, so the task must yield a Bitmap; task errors
      // go to ON_ERROR_MISSING, and the subscription joins the activity's disposables.
      RxSubscribeUtils.addTo(single.subscribeOn(ioScheduler).observeOn(b_2.a()).subscribe(new ZenlaVanCallback(zenlaVanActivity, 2), Functions.ON_ERROR_MISSING), zenlaVanActivity.getDisposables());
    }
    return r_2.a;
  }

  public SuccessHandler(ZenlaVanActivity zenlaVanActivity) {
    super(1);
    this.activity = zenlaVanActivity;
  }
}
