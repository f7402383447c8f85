/*
 * When the animator finishes, sets the owner's loading flag to whether its progress value is
 * exactly 1.0F, which clears the flag for any other value.
 */
package app.progress;

import app.animation.ProgressAnimator;

public final class ProgressFinishListener implements ProgressAnimator.Listener {
   public final ProgressOwner owner;

   @Override
   public final void onFinished() {
       this.owner.setLoading(this.owner.progress.getValue() == 1.0F);
   }

   public ProgressFinishListener(ProgressOwner owner) {
      this.owner = owner;
   }
}
