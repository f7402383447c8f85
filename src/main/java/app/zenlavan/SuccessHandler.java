package app.zenlavan;

import android.graphics.Bitmap;

import an.n_2;
import an.o_2;

import favorites.FavoritePhotoTask;
import app.gallery.GalleryViewModel;
import app.rx.DefaultConsumers;
import app.support.RxSubscribeUtils;

import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;

import bf.i_2;

import io.l_2;

import jo.j_2;

import mn.e_2;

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
      o_2 single = new e_2<>(favoritePhotoTask);
      n_2 ioScheduler = a_2.c;
      i_2.e(ioScheduler, "io()");
      RxSubscribeUtils.addTo(single.k(ioScheduler).g(b_2.a()).i(new ZenlaVanCallback(zenlaVanActivity, 2), DefaultConsumers.errorConsumer), zenlaVanActivity.getDisposables());
    }
    return r_2.a;
  }

  public SuccessHandler(ZenlaVanActivity zenlaVanActivity) {
    super(1);
    this.activity = zenlaVanActivity;
  }
}
