package app.dispatch;

import transitions.SceneTransition;

/**
 * Empty start, cancel, pause and resume callbacks, so subclasses override only the ones they use.
 */
public class TransitionListenerAdapter implements SceneTransition.Listener {
    @Override
    public void onTransitionStart(final SceneTransition transition) {
    }

    @Override
    public void onTransitionCancel(final SceneTransition transition) {
    }

    @Override
    public void onTransitionPause(final SceneTransition transition) {
    }

    @Override
    public void onTransitionResume(final SceneTransition transition) {
    }
}
