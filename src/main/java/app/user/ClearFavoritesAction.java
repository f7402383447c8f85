/*
 * Singleton Rx Action that, when run, passes the text Favorites cleared to rr.a_2.e and does
 * nothing else.
 */
package app.user;

public final class ClearFavoritesAction implements io.reactivex.functions.Action {
    public static final ClearFavoritesAction INSTANCE = new ClearFavoritesAction();

    @Override
    public final void run() {
        rr.a_2.e("Favorites cleared");
    }
}
