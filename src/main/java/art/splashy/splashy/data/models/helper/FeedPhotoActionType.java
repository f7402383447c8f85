/*
 * Two ways a feed photo can be acted on: a click or an upward swipe.
 */
package art.splashy.splashy.data.models.helper;

public enum FeedPhotoActionType {
    CLICK,
    SWIPE_UP
}
