package app.wallpaper3;

/**
 * Bus event carrying a position in the photo list: the page whose return transition ended. The
 * grid listens for it after a thumbnail tap.
 */
public final class TransitionEndEvent {
    public final int position;

    public TransitionEndEvent(int position) {
        this.position = position;
    }
}
