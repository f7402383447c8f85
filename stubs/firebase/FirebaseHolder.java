package firebase;

import com.google.firebase.ktx.Firebase;

/** An invented name under which the jumble app.callback.MultiCallback reads Kotlin's Firebase object (stand-in com.google.firebase.ktx.Firebase). */
public final class FirebaseHolder {
    public static final Firebase INSTANCE = Firebase.INSTANCE;

    private FirebaseHolder() {
    }
}
