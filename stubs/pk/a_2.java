package pk;

import com.google.firebase.ktx.Firebase;

/** The R8 name of the Kotlin object Firebase that the decompiled files pass to the analytics accessor. */
public final class a_2 {
    public static final Firebase a = Firebase.INSTANCE;

    private a_2() {
    }
}
