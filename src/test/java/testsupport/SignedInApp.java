package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.BillingApi;
import app.network.Services;

import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Test helper for the screens that need a user: the server replacement runs and the app points at it (as StartTest
 * sets it up); a user signs in and the server records them, free. close() ends it all.
 */
public final class SignedInApp {
    public final ApiServer server;
    public final BillingApi billingApi;

    public SignedInApp() throws IOException {
        AndroidKeyStoreStandIn.install();
        server = ApiServer.start(0);
        billingApi = Services.create(server, BillingApi.class);
    }

    /** Signs in with a Google token (one user per token) whom the server records as free; gives the uid. */
    public String signIn(String token) {
        String uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).getResult().getUser().getUid();
        billingApi.createUser(new CreateUserBody(uid, "google", "Ann", null, null, null, null, null, "android")).blockingGet();
        return uid;
    }

    /** The user as the server has recorded them. */
    public static JsonObject recorded(String uid) {
        return FirestoreClient.read("users/" + uid);
    }

    /** Runs the main looper for millis, its clock in step, while the server and the io threads answer. */
    public static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until done holds (10 s at most; the assertions after it tell what did not happen). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(20);
        }
    }

    public void close() {
        server.stop();
        FirebaseAuth.getInstance().signOut();
        if (SplashyDatabase.instance != null) {
            SplashyDatabase.instance.close();
            SplashyDatabase.instance = null;
        }
    }
}
