/*
 * Shows a view at once in its final pose (visible, fully opaque and untranslated) with no
 * animation; b() returns r_2.a.
 */
package app.animation;

import android.view.View;

import io.a_2;

import jo.j_2;

import xn.r_2;

public final class ShowViewAction extends j_2 implements a_2 {
  public final View view;

  @Override // io.a_2
  public Object b() {
    this.view.setVisibility(View.VISIBLE);
    this.view.setAlpha(1.0f);
    this.view.setTranslationY(0.0f);
    return r_2.a;
  }

  public ShowViewAction(View view) {
    super(0);
    this.view = view;
  }
}
