/*
 * Swaps two views: b() removes hiddenView at once, then animates shownView to full opacity and
 * zero offset, handing a FadeInStartAction for shownView to setAnimatorListeners as its first
 * listener.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.ViewAnimatorKt;

import bf.i_2;

import io.a_2;

import jo.j_2;

import xn.r_2;

public final class HideAndShowAction extends j_2 implements a_2 {
  public final View hiddenView;
  public final View shownView;

  @Override // io.a_2
  public Object b() {
    // GONE rather than INVISIBLE, so hiddenView also frees its layout space.
    this.hiddenView.setVisibility(View.GONE);
    ViewPropertyAnimator duration = this.shownView.animate().translationY(0.0f).alpha(1.0f);
    i_2.e(duration, "show.animate()\n         \u2026               .alpha(1f)");
    ViewAnimatorKt.setAnimatorListeners(duration, new FadeInStartAction(this.shownView), null, null, null, null, null, 62);
    return r_2.a;
  }

  public HideAndShowAction(View hiddenView, View shownView) {
    super(0);
    this.hiddenView = hiddenView;
    this.shownView = shownView;
  }
}
