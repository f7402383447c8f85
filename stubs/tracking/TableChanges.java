package tracking;

/** Stand-in for RxRoom's NOTHING signal (invented name): a table changed. */
public final class TableChanges {
    public static final Object NOTHING = new Object();

    private TableChanges() {
    }
}
