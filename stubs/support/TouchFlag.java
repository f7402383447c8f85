package support;

/** An invented name for Kotlin's Ref.BooleanRef (a boolean a lambda shares with its outer code): touched is element. */
public final class TouchFlag {
    public boolean touched;
}
