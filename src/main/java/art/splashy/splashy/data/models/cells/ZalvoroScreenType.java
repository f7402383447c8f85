/*
 * Pairs the home screen and lock screen constants with the short string ids "home" and "lock",
 * which getId returns.
 */
package art.splashy.splashy.data.models.cells;

public enum ZalvoroScreenType {
    HOME_SCREEN("home"),
    LOCK_SCREEN("lock");

    private final String id;

    ZalvoroScreenType(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
