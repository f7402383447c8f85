/*
 * Robolectric tests for the cancel-subscription confirmation screen, run against the SignedInApp
 * harness with a server that accepts every payment nonce. Each test signs a user in, creates a
 * monthly subscription through the billing API, opens the screen and waits until its view model
 * has read the user once. The tests then click unsubscribe and inspect the user document the
 * server recorded. tearDown relies on openAsSubscriber having set screen, and it ends the activity
 * before closing the harness.
 */
package art.splashy.splashy.features.views.cancel_subscription_confirmation.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.SignedInApp.idle;
import static testsupport.SignedInApp.idleUntil;
import static testsupport.SignedInApp.recorded;

import art.splashy.splashy.R;
import art.splashy.splashy.data.billing.models.api.requests.braintree.CreateSubscriptionBody;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.gson.JsonObject;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Screens;
import testsupport.SignedInApp;

/** Cancel subscription: the subscription that the server recorded for the user is deleted there. */
@RunWith(RobolectricTestRunner.class)
public class CancelSubscriptionConfirmationActivityTest {
    private SignedInApp app;
    private ActivityController<CancelSubscriptionConfirmationActivity> screen;

    @Before
    public void setUp() throws Exception {
        app = new SignedInApp();
        // Every nonce passes verification, so the createSubscription call in openAsSubscriber
        // succeeds.
        app.server.paymentVerifier = nonce -> true;
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        app.close();
    }

    /** A subscriber opens the screen, as the app has read them at its start. */
    private CancelSubscriptionConfirmationActivity openAsSubscriber(String token) throws InterruptedException {
        String uid = app.signIn(token);
        // blockingGet waits for the server to record the subscription, so the screen opens on a
        // user who is already a subscriber.
        app.billingApi.createSubscription(new CreateSubscriptionBody(uid, "nonce-1", "monthly")).blockingGet();
        screen = Robolectric.buildActivity(CancelSubscriptionConfirmationActivity.class).setup();
        // take(1) stops after the first user is emitted; waiting for that value means
        // getCachedUser is filled before the tests read its uuid.
        TestObserver<SplashyUser> read = screen.get().viewModel.userUseCase.observeCurrentUser().take(1).test();
        idleUntil(() -> read.valueCount() > 0);
        return screen.get();
    }

    @Test
    public void unsubscribeCancelsTheRecordedSubscription() throws Exception {
        CancelSubscriptionConfirmationActivity activity = openAsSubscriber("cancel");
        String uid = activity.viewModel.userUseCase.getCachedUser().getUuid();
        activity.getBinding().unsubscribeButton.performClick();
        String canceled = activity.getString(R.string.cancel_subscription_confirmation_message);
        idleUntil(() -> Screens.shows(activity, canceled));
        // The payment object stays in the recorded user, and cancelling adds canceledTime to it.
        assertTrue(recorded(uid).getAsJsonObject("payment").has("canceledTime"));
        // The screen stays open after the message; it finishes only once 1600 ms of looper time
        // have passed.
        assertFalse(activity.isFinishing());
        idle(1600);
        assertTrue(activity.isFinishing());
        // The cached user is updated too, so the app no longer treats it as premium.
        assertFalse(activity.viewModel.userUseCase.getCachedUser().isPremium());
    }

    /** The server no longer has the subscription that the app read (it was replaced meanwhile): a generic error, and the screen stays. */
    @Test
    public void aSubscriptionTheServerDoesNotHaveGivesTheGenericError() throws Exception {
        CancelSubscriptionConfirmationActivity activity = openAsSubscriber("cancel-gone");
        String uid = activity.viewModel.userUseCase.getCachedUser().getUuid();
        JsonObject user = recorded(uid);
        // A different subscriptionId in the stored document makes the server's record differ from
        // the one the app read when the screen opened.
        user.getAsJsonObject("payment").addProperty("subscriptionId", "another");
        FirestoreClient.write("users/" + uid, user);
        activity.getBinding().unsubscribeButton.performClick();
        idleUntil(() -> Screens.shows(activity, activity.getString(R.string.generic_error_text)));
        // No canceledTime is written when the ids differ.
        assertFalse(recorded(uid).getAsJsonObject("payment").has("canceledTime"));
        assertTrue(Screens.shows(activity, activity.getString(R.string.generic_error_text)));
        assertFalse(activity.isFinishing());
    }
}
