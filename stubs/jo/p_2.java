package jo;

/** The R8 name of Kotlin's Ref.BooleanRef: a boolean a lambda shares with its outer code (t is element). */
public final class p_2 {
    public boolean t;
}
