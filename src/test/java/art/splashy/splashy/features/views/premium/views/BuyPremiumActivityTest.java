package art.splashy.splashy.features.views.premium.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.binding.PriceCardBinding;
import app.dialog.MessageDialogFragment;
import app.network.BillingApi;
import app.network.ServerAddress;
import app.network.Services;

import art.splashy.splashy.R;
import art.splashy.splashy.data.database.SplashyDatabase;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.PremiumOptionType;
import art.splashy.splashy.data.models.api.requests.users.CreateUserBody;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;
import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;

import art.splashy.splashy.data.billing.models.PaymentMethod;

import com.android.billingclient.api.BillingClientImpl;
import com.braintreepayments.api.dropin.DropInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import testsupport.AndroidKeyStoreStandIn;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class BuyPremiumActivityTest {
    private ApiServer server;
    private ActivityController<BuyPremiumActivity> screen;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = ApiServer.start(0);
        System.setProperty(ServerAddress.SETTING, server.url());
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        server.stop();
        FirebaseAuth.getInstance().signOut();
        if (SplashyDatabase.instance != null) {
            SplashyDatabase.instance.close();
            SplashyDatabase.instance = null;
        }
    }

    private BuyPremiumActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyPremiumActivity.class)
                .putExtra("BuyPremiumActivity::args", new BuyPremiumActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null));
        screen = Robolectric.buildActivity(BuyPremiumActivity.class, intent).setup();
        BuyPremiumActivity activity = screen.get();
        long end = System.currentTimeMillis() + 5000;
        while (activity.viewModel.settings == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String price(Object card) {
        return ((TextView) ((PriceCardBinding) card).priceTextView).getText().toString();
    }

    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Buy, then the payment sheet's button. */
    private void pay(BuyPremiumActivity activity, int method) throws InterruptedException {
        activity.getBinding().buySubscriptionButton.performClick();
        idle(100);
        activity.paymentSheet.getValue().getView().findViewById(method).performClick();
        idle(500);
    }

    @Test
    public void anUnpaidGooglePlayPurchaseOpensTheErrorScreen() throws Exception {
        BuyPremiumActivity activity = open();
        pay(activity, R.id.google);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseErrorActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PurchaseErrorActivity> error = Robolectric.buildActivity(PurchaseErrorActivity.class, started).setup();
        assertTrue(error.get().getBinding().apologyTextView.getText().toString().contains(activity.getString(R.string.google_pay)));
        assertEquals(activity.getString(R.string.try_with_card_pay_pal), error.get().getBinding().tryAgain.getText().toString());
        assertFalse(server.requests.toString().contains("payments/android"));
    }

    /** Signs in a new user that the server has recorded, free. */
    private String signIn(String token) {
        String uid = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)).getResult().getUser().getUid();
        Services.create(server, BillingApi.class).createUser(new CreateUserBody(uid, "google", "Ann", null, null, null, null, null, "android")).blockingGet();
        return uid;
    }

    private static JsonObject recorded(String uid) {
        return FirestoreClient.read("users/" + uid);
    }

    @Test
    public void aPaidGooglePlayPurchaseIsRecordedAndOpensTheSuccessScreen() throws Exception {
        String uid = signIn("paid-google");
        BillingClientImpl.paidByTest = true;
        server.paymentVerifier = token -> true;
        try {
            BuyPremiumActivity activity = open();
            pay(activity, R.id.google);
            idle(1500);
            assertTrue(recorded(uid).get("isPremium").getAsBoolean());
            assertEquals("android_yearly", recorded(uid).getAsJsonObject("payment").get("planId").getAsString());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PurchaseSuccessfulActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        } finally {
            BillingClientImpl.paidByTest = false;
        }
    }

    /** The store took the payment but the server refused it: the user stays free; restore sends it again, and once the server verifies it the user is premium. */
    @Test
    public void aRefusedPurchaseLeavesTheUserFreeAndRestoreRecordsIt() throws Exception {
        String uid = signIn("restore-google");
        BillingClientImpl.paidByTest = true;
        try {
            BuyPremiumActivity activity = open();
            pay(activity, R.id.google);
            idle(1000);
            assertFalse(recorded(uid).get("isPremium").getAsBoolean());
            MessageDialogFragment dialog = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paymentErrorDialog");
            assertEquals(R.string.e_payment_call_failed_on_our_server, dialog.requireArguments().getInt("DIALOG_MESSAGE_RES_ARGUMENT"));

            server.paymentVerifier = token -> true;
            activity.getBinding().restoreButton.performClick();
            idle(1500);
            assertTrue(recorded(uid).get("isPremium").getAsBoolean());
            assertEquals(PurchaseSuccessfulActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            BillingClientImpl.paidByTest = false;
        }
    }

    @Test
    public void restoreWithoutAStorePurchaseSaysSo() throws Exception {
        BuyPremiumActivity activity = open();
        activity.getBinding().restoreButton.performClick();
        idle(300);
        assertTrue(Screens.shows(activity, activity.getString(R.string.e_no_purchase_found)));
    }

    /** Pays with card / PayPal: the drop-in runs on the request that the screen starts, and its answer comes back. */
    private Intent payByDropIn(BuyPremiumActivity activity) throws InterruptedException {
        pay(activity, R.id.braintree);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DropInActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<DropInActivity> dropIn = Robolectric.buildActivity(DropInActivity.class, request).create();
        shadowOf(activity).receiveResult(request, shadowOf(dropIn.get()).getResultCode(), shadowOf(dropIn.get()).getResultIntent());
        idle(1500);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anUnpaidCardPaymentOpensTheErrorScreen() throws Exception {
        signIn("unpaid-card");
        BuyPremiumActivity activity = open();
        Intent started = payByDropIn(activity);
        assertEquals(PurchaseErrorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PaymentMethod.BRAINTREE, started.<PurchaseErrorActivity.Args>getParcelableExtra("PurchaseErrorActivity::args").paymentMethod);
        assertFalse(server.requests.toString().contains("payments/subscription"));
    }

    @Test
    public void aPaidCardPaymentRecordsTheSubscriptionAndOpensTheSuccessScreen() throws Exception {
        String uid = signIn("paid-card");
        DropInActivity.paidByTest = true;
        server.paymentVerifier = nonce -> nonce.startsWith("nonce-");
        try {
            BuyPremiumActivity activity = open();
            Intent started = payByDropIn(activity);
            assertTrue(recorded(uid).get("isPremium").getAsBoolean());
            assertTrue(recorded(uid).getAsJsonObject("payment").has("subscriptionId"));
            assertEquals("yearly", recorded(uid).getAsJsonObject("payment").get("planId").getAsString());
            assertEquals(PurchaseSuccessfulActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            DropInActivity.paidByTest = false;
        }
    }

    @Test
    public void theScreenListsThePlansWithTheirPrices() throws Exception {
        BuyPremiumActivity activity = open();
        art.splashy.splashy.commons.custom.views.BuyPremiumOptionsPickerLayout picker = activity.getBinding().buyPremiumPickerLayout;
        assertEquals("$1.99", price(picker.binding.monthlySubscriptionLayout));
        assertEquals("$14.99", price(picker.binding.yearlySubscriptionLayout));
        assertEquals("$29.99", price(picker.binding.lifetimeSubscriptionLayout));
        assertEquals(PremiumOptionType.YEARLY_OPTION, picker.selectedPlan);
        assertEquals(View.GONE, ((View) activity.getBinding().loaderView.u).getVisibility());
        assertTrue(activity.getBinding().buySubscriptionButton.isEnabled());
    }
}
