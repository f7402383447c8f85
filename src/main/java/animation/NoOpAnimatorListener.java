/*
 * Implements all four Animator.AnimatorListener callbacks with bodies that only reject a null
 * animator, so a subclass can override just the callbacks it needs.
 */
package animation;

import android.animation.Animator;

import intrinsics.KotlinIntrinsics;

public class NoOpAnimatorListener implements Animator.AnimatorListener {
  @Override public void onAnimationStart(Animator animator) {
    KotlinIntrinsics.checkNotNullParameter(animator, "animation");
  }

  @Override public void onAnimationEnd(Animator animator) {
    KotlinIntrinsics.checkNotNullParameter(animator, "animation");
  }

  @Override public void onAnimationCancel(Animator animator) {
    KotlinIntrinsics.checkNotNullParameter(animator, "animation");
  }

  @Override public void onAnimationRepeat(Animator animator) {
    KotlinIntrinsics.checkNotNullParameter(animator, "animation");
  }
}
