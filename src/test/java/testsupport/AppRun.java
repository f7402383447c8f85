package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.BillingApi;
import app.network.ServerAddress;

import art.splashy.splashy.commons.SplashyApp;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateSubscriptionBody;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;

import art.splashy.splashy.data.database.SplashyDatabase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** A run of the app as StartTest sets it up: the Keystore stand-in, the server replacement behind the setting, nobody signed in. */
public final class AppRun {
    public final ApiServer server;

    public AppRun() throws IOException {
        AndroidKeyStoreStandIn.install();
        server = ApiServer.start(0);
        System.setProperty(ServerAddress.SETTING, server.url());
        FirebaseAuth.getInstance().signOut();
    }

    /** Signs in through the Firebase Auth stand-in and saves the user through the app's API, as a finished login leaves them; returns the uid. */
    public String signIn(String name, String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-" + email, null));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        billingApi().createUser(new CreateUserBody(uid, "google.com", name, email, null, null, null, null, "android")).blockingGet();
        return uid;
    }

    /** Makes the user premium the only way there is: a monthly subscription whose payment the server replacement verifies and records. */
    public void subscribe(String uid) {
        server.paymentVerifier = "nonce"::equals;
        billingApi().createSubscription(new CreateSubscriptionBody(uid, "nonce", "monthly")).blockingGet();
    }

    private static BillingApi billingApi() {
        return ((SplashyApp) RuntimeEnvironment.getApplication()).appComponent.billingApi.get();
    }

    /** Stops the server and closes the process's database, so the next test's application opens a new one. */
    public void stop() {
        server.stop();
        if (SplashyDatabase.instance != null) {
            // An open still running on an io thread would deadlock with close(): let it finish first.
            SplashyDatabase.instance.getOpenHelper().getWritableDatabase();
            SplashyDatabase.instance.close();
            SplashyDatabase.instance = null;
        }
    }

    /** Runs the main looper until the condition holds, while io threads work; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
