/*
 * Handles a failure for ZenlaVanActivity: l() passes the Throwable to rr.a_2.c, then disables
 * applyButton and saveButton and returns r_2.a; SuccessHandler is what enables them again.
 */
package app.zenlavan;

import art.splashy.splashy.features.views.blur_preview.views.ZenlaVanActivity;

import io.l_2;

import jo.j_2;

import xn.r_2;

public final class ErrorHandler extends j_2 implements l_2 {
  public final ZenlaVanActivity activity;

  @Override // io.l_2
  public Object l(Object v) {
    Throwable th = (Throwable) v;
    rr.a_2.c(th);
    ZenlaVanActivity $this$executeSave = this.activity;
    int i = ZenlaVanActivity.CLASS_INIT;
    $this$executeSave.getBinding().applyButton.setEnabled(false);
    this.activity.getBinding().saveButton.setEnabled(false);
    return r_2.a;
  }

  public ErrorHandler(ZenlaVanActivity zenlaVanActivity) {
    super(1);
    this.activity = zenlaVanActivity;
  }
}
