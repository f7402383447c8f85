/*
 * Turns a single-tap gesture into a click on the card through performClick, then returns the base
 * SimpleOnGestureListener result, which is false, so the tap is not reported as consumed.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import art.splashy.splashy.commons.custom.views.SwipeableCardView;

import runtime.KotlinIntrinsics;

public final class CardTapListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeableCardView card;

    public CardTapListener(SwipeableCardView swipeableCardView) {
        this.card = swipeableCardView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        KotlinIntrinsics.checkNotNullParameter(motionEvent, "e");
        this.card.performClick();
        return super.onSingleTapUp(motionEvent);
    }
}
