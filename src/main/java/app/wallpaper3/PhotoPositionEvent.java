package app.wallpaper3;

/**
 * Bus event carrying a position in the photo list: the page the details pager moved to. The
 * grid listens for it after a thumbnail tap.
 */
public final class PhotoPositionEvent {
    public final int position;

    public PhotoPositionEvent(int position) {
        this.position = position;
    }
}
