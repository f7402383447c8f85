package platform;

import com.google.firebase.ktx.Firebase;

/** An invented name under which the jumble app.support2.CaseDispatcher reads Kotlin's Firebase object (stand-in com.google.firebase.ktx.Firebase). */
public final class FirebasePlatform {
    public static final Firebase INSTANCE = Firebase.INSTANCE;

    private FirebasePlatform() {
    }
}
