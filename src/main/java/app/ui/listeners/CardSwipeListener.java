/*
 * Reports the end of a dynamic animation to the card's own animationListener, but only when the
 * animation ran to completion rather than being canceled.
 */
package app.ui.listeners;

import androidx.dynamicanimation.animation.DynamicAnimation;

import art.splashy.splashy.commons.custom.views.SwipeableCardView;

import runtime.KotlinIntrinsics;

public final class CardSwipeListener implements DynamicAnimation.OnAnimationEndListener {
    public final SwipeableCardView card;

    public CardSwipeListener(SwipeableCardView swipeableCardView) {
        this.card = swipeableCardView;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation swipeView, boolean canceled, float xVel, float yVel) {
        SwipeableCardView card = this.card;
        int defaultIndex = SwipeableCardView.DEFAULT_INDEX;
        KotlinIntrinsics.checkNotNullParameter(card, "this$0");
        // A canceled animation produces no callback, so the card's listener never hears about runs
        // that were cut short.
        if (!canceled) {
            SwipeableCardView.AnimationListener listener = card.animationListener;
            // animationListener is optional; with none set, the end is dropped.
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    }
}
