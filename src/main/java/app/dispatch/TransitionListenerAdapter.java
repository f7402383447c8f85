/*
 * Supplies empty start, cancel, pause and resume transition callbacks so subclasses need only
 * implement onTransitionEnd, which stays abstract.
 */
package app.dispatch;

import androidx.transition.Transition;

public abstract class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(final Transition transition) {
    }

    @Override
    public void onTransitionCancel(final Transition transition) {
    }

    @Override
    public void onTransitionPause(final Transition transition) {
    }

    @Override
    public void onTransitionResume(final Transition transition) {
    }
}
