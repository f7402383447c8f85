package app.ui.listeners;

import animation.ValueAnimation;

import art.splashy.splashy.commons.custom.views.SwipeableCardView;

import runtime.KotlinIntrinsics;

public final class CardSwipeEndListener implements ValueAnimation.UpdateListener {
    public final SwipeableCardView card;

    public CardSwipeEndListener(SwipeableCardView swipeableCardView) {
        this.card = swipeableCardView;
    }

    @Override
    public final void onUpdate(ValueAnimation swipeView, float distance, float yVelocity) {
        SwipeableCardView card = this.card;
        int defaultIndex = SwipeableCardView.DEFAULT_INDEX;
        KotlinIntrinsics.checkNotNullParameter(card, "this$0");
        // Recomputes the card's alpha on each update. The distance and velocity passed in are not
        // forwarded.
        card.updateAlpha();
    }
}
