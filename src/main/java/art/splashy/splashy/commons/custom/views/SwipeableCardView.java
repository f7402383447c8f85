/*
 * Turns a CardView into a card that the user drags upward and flicks away. onTouchEvent records
 * the down point and offset, moves the card along Y during a mostly vertical drag while
 * updateAlpha fades it past swipeThreshold, and on release chooses settleCard or flingCard from
 * the tracked vertical velocity and the card's position. Both methods reconfigure and start one
 * shared FlingAnimation on Y, bounded between minus the height and the top margin, with listeners
 * built from CardSwipeListener and CardSwipeEndListener. swipeThreshold is recomputed in onDraw,
 * so it is 0 until the first draw. The per-gesture fields are reset at the end of each gesture.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.ui.listeners.CardSwipeEndListener;
import app.ui.listeners.CardSwipeListener;
import app.ui.listeners.CardTapListener;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

/**
 * Custom CardView implementation that supports swipe gestures to dismiss.
 */
public final class SwipeableCardView extends CardView {

    /**
     * Callback used to listen to touch events.
     */
    public interface SwipeCallback {

        /**
         * Called when the touch on the card view ends or is cancelled.
         */
        void onSwipeEnd();

        /**
         * Called while the card view is being dragged.
         */
        void onSwipeStart();
    }


    /**
     * Callback used to listen to the animation on the card view.
     */
    public interface AnimationListener {
        void onAnimationEnd();
    }


    /**
     * When false, onTouchEvent still feeds the gesture detector but hands every event to CardView.
     */
    public boolean enableSwipe = true;

    /**
     * Obtained on the first ACTION_DOWN and cleared on later ones; while it is null, a release
     * uses the default velocity of 15000.
     */
    public VelocityTracker velocityTracker;

    public int swipeThreshold;

    /**
     * Latched by the first vertical move so that later, more horizontal moves keep dragging the
     * card.
     */
    public boolean swiping;

    /**
     * Last view-relative y seen during a drag; 0 tells ACTION_UP and ACTION_CANCEL that no drag
     * move happened.
     */
    public float lastTouchY;

    public AnimationListener animationListener;

    public PointF touchDownPoint = new PointF(0F, 0F);

    public SwipeCallback touchEventCallback;

    /**
     * Card Y minus raw screen y at touch down; for example, card Y 100 and raw y 600 give -500, so
     * a finger at raw 450 places the card at -50.
     */
    public int initialOffset;

    /**
     * Gets every event before the swipe logic, even with swipe disabled, so taps still reach
     * CardTapListener.
     */
    public final GestureDetector gestureDetector =
            new GestureDetector(getContext(), new CardTapListener(this));

    /**
     * A single animation shared by flingCard and settleCard; it is reconfigured before each start
     * and canceled on every ACTION_DOWN.
     */
    public final FlingAnimation springAnimation = new FlingAnimation(this,
            DynamicAnimation.Y);

    /**
     * Kept as a field so settleCard can remove the same instance that flingCard adds.
     */
    public final DynamicAnimation.OnAnimationUpdateListener updateListener = new CardSwipeEndListener(this);

    public final DynamicAnimation.OnAnimationEndListener endListener = new CardSwipeListener(this);

    /**
     * Updates alpha of the card using the y of the view.
     */
    public void updateAlpha() {
        // Alpha falls linearly from 1 at the threshold to 0 when |Y| equals the height: height
        // 1000, threshold 300 and Y -650 give 1 - 350/700 = 0.5. Below the threshold alpha is left
        // unchanged.
        float currentY = Math.abs(getY());
        if (currentY > swipeThreshold) {
            float alpha = 1 - ((currentY - swipeThreshold) / (getHeight() - swipeThreshold));
            setAlpha(alpha);
        }
    }

    public AnimationListener getAnimationListener() {
        return animationListener;
    }

    public boolean getEnableSwipe() {
        return enableSwipe;
    }

    @Nullable
    public SwipeCallback getTouchEventCallback() {
        return touchEventCallback;
    }

    @Override public boolean onTouchEvent(@NonNull final MotionEvent event) {
        // This pointer's id is used on release to read its own Y velocity.
        final int eventId = event.getPointerId(
                event.getActionIndex()
        );
        gestureDetector.onTouchEvent(event);

        if (!enableSwipe)
            return super.onTouchEvent(event);

        // Actions outside these four cases reach the default branch and return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                float deltaX = Math.abs(touchDownPoint.x - event.getX());
                float deltaY = Math.abs(touchDownPoint.y - event.getY());

                // A move counts as vertical when its y distance from the down point exceeds its x
                // distance: down (100,100) and move (130,110) give 30 against 10, so the event
                // goes to CardView.
                if (deltaX < deltaY || swiping) {
                    swiping = true;
                } else {
                    return super.onTouchEvent(event);
                }

                if (touchEventCallback != null)
                    touchEventCallback.onSwipeStart();

                if (velocityTracker != null)
                    velocityTracker.addMovement(event);

                // The raw finger y plus initialOffset keeps the card at the same place under the
                // finger, clamped below at the top margin.
                float newY = event.getRawY() + initialOffset;
                final ViewGroup.LayoutParams moveParams = getLayoutParams();
                final int moveTopMargin = moveParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) moveParams).topMargin
                        : 0;
                // The card can only be dragged upwards from its resting position.
                setY(newY > moveTopMargin
                        ? moveTopMargin
                        : newY
                );

                updateAlpha();

                lastTouchY = event.getY();

                return true;

            case MotionEvent.ACTION_UP:

                if (touchEventCallback != null)
                    touchEventCallback.onSwipeEnd();

                // A release with no prior drag move only resets state and returns false, so
                // nothing animates.
                if (lastTouchY == 0) {
                    touchDownPoint.x = 0;
                    touchDownPoint.y = 0;
                    lastTouchY = 0;
                    swiping = false;

                    return false;
                }

                if (velocityTracker != null)
                    velocityTracker.addMovement(event);

                // computeCurrentVelocity with 1000 gives pixels per second.
                if (velocityTracker != null)
                    velocityTracker.computeCurrentVelocity(1000);

                float velocity = 15000;

                if (velocityTracker != null)
                    velocity = velocityTracker.getYVelocity(eventId);

                // When the release y is below the last move y, the velocity is forced negative,
                // which sends any large value to the fling branch.
                if (event.getY() - lastTouchY > 0) {
                    velocity = -Math.abs(velocity);
                }

                // The velocity is clamped to at least 15000 to settle or at most -15000 to fling;
                // otherwise position decides. For example, 3000 settles at 15000, and 500 with |Y|
                // 400 over a threshold of 300 flings at -15000.
                if (velocity > 1000) {
                    if (velocity < 15000) {
                        velocity = 15000;
                    }
                    settleCard(velocity);
                } else if (velocity < -1000) {
                    if (velocity > -15000)
                        velocity = -15000;
                    flingCard(velocity);
                } else if (Math.abs(getY()) <= swipeThreshold) {
                    settleCard(15000);
                } else {
                    flingCard(-15000);
                }

                touchDownPoint.x = 0;
                touchDownPoint.y = 0;
                lastTouchY = 0;
                swiping = false;

                return true;
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }

                if (velocityTracker != null)
                    velocityTracker.addMovement(event);

                // Cancels the running spring animation.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
                }
                final DynamicAnimation animation = springAnimation;
                animation.cancel();

                // A new touch snaps the card back to its top margin (or 0) at full opacity, so a
                // drag never starts from a half-animated position.
                final ViewGroup.LayoutParams downParams = getLayoutParams();
                setY(downParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) downParams).topMargin
                        : 0
                );
                setAlpha(1F);

                touchDownPoint.x = event.getX();
                touchDownPoint.y = event.getY();
                initialOffset = (int) getY() - (int) event.getRawY();

                return true;

            case MotionEvent.ACTION_CANCEL:
                // Notifies, settles a card that was being dragged and resets the drag state; the
                // event then falls through to CardView.
                if (touchEventCallback != null)
                    touchEventCallback.onSwipeEnd();

                // Only a card that was being dragged is restored and animated back.
                if (lastTouchY != 0) {
                    setAlpha(1F);
                    settleCard(15000);
                }

                touchDownPoint.x = 0;
                touchDownPoint.y = 0;
                lastTouchY = 0;
                swiping = false;

                break;

            default:
                return false;
        }

        // Only ACTION_CANCEL reaches this line.
        return super.onTouchEvent(event);
    }

    /**
     * Method used to dismiss the card.
     *
     * @param velocity controls the animation speed
     */
    @SuppressWarnings("WeakerAccess")
    public void flingCard(final float velocity) {
        // Configures the shared animation between -height and the top margin, with the start value
        // clamped to at least -height. Unlike settleCard, it attaches updateListener, so its
        // listener receives each animation frame.
        springAnimation.setFriction(1f);
        springAnimation.setStartVelocity(velocity);
        springAnimation.setMinValue(-getHeight());
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        final ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams
                : null;
        springAnimation.setMaxValue(params == null ? 0 : params.topMargin);

        springAnimation.setStartValue(getY() > -getHeight()
                ? getY()
                : -getHeight());

        springAnimation.addUpdateListener(updateListener);

        springAnimation.addEndListener(endListener);
        springAnimation.start();
    }


    /**
     * Method used to reset the card.
     *
     * @param velocity controls the animation speed
     */
    public void settleCard(final float velocity) {
        // Uses the same friction and bounds as flingCard, but removes updateListener so that a
        // settle run does not keep the per-frame listener a previous fling attached; the end
        // listener is still added.
        springAnimation.setFriction(1f);

        springAnimation.setStartVelocity(velocity);
        springAnimation.setMinValue(-getHeight());
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        final ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams
                : null;
        springAnimation.setMaxValue(params == null ? 0 : params.topMargin);
        springAnimation.setStartValue(getY() > -getHeight()
                ? getY()
                : -getHeight());

        springAnimation.addEndListener(endListener);

        springAnimation.removeUpdateListener(updateListener);

        springAnimation.start();
    }

    public void setAnimationListener(final AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public void setTouchEventCallback(@Nullable final SwipeCallback swipeCallback) {
        touchEventCallback = swipeCallback;
    }

    public SwipeableCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int DEFAULT_INDEX = 0;

    @Override public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Set to 30% of the current height on each draw, for example 240 for a height of 800.
        swipeThreshold = (int) (getHeight() * 0.3);
    }
}
