/*
 * Refreshes the card's alpha on each frame of a dynamic animation by calling updateAlpha on the
 * card given at construction, ignoring the animation, value and velocity it receives.
 */
package app.ui.listeners;

import androidx.dynamicanimation.animation.DynamicAnimation;

import art.splashy.splashy.commons.custom.views.SwipeableCardView;

import runtime.KotlinIntrinsics;

public final class CardSwipeEndListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final SwipeableCardView card;

    public CardSwipeEndListener(SwipeableCardView swipeableCardView) {
        this.card = swipeableCardView;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation swipeView, float distance, float yVelocity) {
        SwipeableCardView card = this.card;
        int defaultIndex = SwipeableCardView.DEFAULT_INDEX;
        // Throws NullPointerException if the listener was built with a null card.
        KotlinIntrinsics.checkNotNullParameter(card, "this$0");
        card.updateAlpha();
    }
}
