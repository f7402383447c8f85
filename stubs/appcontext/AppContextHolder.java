package appcontext;

import com.google.firebase.ktx.Firebase;

/** An invented name under which the decompiled files pass Kotlin's Firebase object to the analytics accessor (pk.a_2.a). */
public final class AppContextHolder {
    public static final Firebase INSTANCE = Firebase.INSTANCE;
    public static final Firebase context = Firebase.INSTANCE;
    public static final Firebase instance = Firebase.INSTANCE;

    private AppContextHolder() {
    }
}
