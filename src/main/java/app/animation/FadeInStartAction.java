/*
 * Puts a view into a transparent, visible pose shifted 50 px down; HideAndShowAction's animator
 * then moves it to alpha 1 and offset 0.
 */
package app.animation;

import android.view.View;

import io.a_2;

import jo.j_2;

import xn.r_2;

public final class FadeInStartAction extends j_2 implements a_2 {
  public final View view;

  @Override // io.a_2
  public Object b() {
    this.view.setAlpha(0.0f);
    this.view.setTranslationY(50.0f);
    this.view.setVisibility(View.VISIBLE);
    return r_2.a;
  }

  public FadeInStartAction(View view) {
    super(0);
    this.view = view;
  }
}
