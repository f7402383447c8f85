package app.tutorial;

/**
 * What the live wallpaper tutorial tells its screen: Completed when the choices are stored, Error when storing failed.
 */
public abstract class TutorialState {
    public static final class Completed extends TutorialState {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class Error extends TutorialState {
    }
}
