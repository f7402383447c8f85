package state;

/** Stand-in for a library's global state object (an invented name): the two flags the R8 jumbles set in their non-app branch. */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static boolean photosDirty;
    public static boolean sourcesDirty;

    private AppContext() {
    }
}
