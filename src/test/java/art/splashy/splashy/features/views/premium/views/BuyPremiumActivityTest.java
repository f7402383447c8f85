/*
 * Drives the premium screen end to end against an in-process API server. Each test signs a user
 * in, opens the screen with settings-screen arguments and clicks through plans, the payment sheet,
 * restore or the coupon sheet. It then checks which activity was started and what the server
 * recorded for that user. Started activities are built from the captured intents, and their
 * results are fed back with receiveResult; this is how retries and drop-in answers return. Static
 * payment flags and the server's verifier decide whether a payment passes. Tests that set the
 * flags clear them in finally blocks.
 */
package art.splashy.splashy.features.views.premium.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.SignedInApp.idle;
import static testsupport.SignedInApp.idleUntil;
import static testsupport.SignedInApp.recorded;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.base.TaskAdapter;
import app.billing.state.PromoCodeState;
import app.binding.PriceCardBinding;
import app.coupon.RedeemCouponBottomSheet;
import app.dialog.MessageDialogFragment;
import app.dialog.SignOutDialogFragment;
import app.premium.state.PurchaseState;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.BuyPremiumOptionsPickerLayout;
import art.splashy.splashy.data.billing.models.PaymentMethod;
import art.splashy.splashy.data.billing.models.api.responses.CreateAndroidPaymentResponse;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.PremiumOptionType;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;
import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;

import com.android.billingclient.api.BillingClientImpl;
import com.braintreepayments.api.dropin.DropInActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import testsupport.Screens;
import testsupport.SignedInApp;

/**
 * The premium screen's jobs, run as a person runs them: the plans, buying through Google Play or card / PayPal (the
 * stand-ins answer unpaid unless a test sets them paid, and the server replacement records only what its verifier
 * accepts), restore, and coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyPremiumActivityTest {
    /**
     * Signed-in app harness; it owns the server and is closed in tearDown.
     */
    private SignedInApp app;
    private ApiServer server;
    /**
     * Reassigned by each open(). tearDown destroys only the last one, so a test that opens twice
     * destroys the first itself.
     */
    private ActivityController<BuyPremiumActivity> screen;

    @Before
    public void setUp() throws Exception {
        app = new SignedInApp();
        server = app.server;
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        app.close();
    }

    private BuyPremiumActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyPremiumActivity.class)
                .putExtra("BuyPremiumActivity::args", new BuyPremiumActivity.Args(AnalyticsPreviousScreenType.SETTINGS, null));
        screen = Robolectric.buildActivity(BuyPremiumActivity.class, intent).setup();
        BuyPremiumActivity activity = screen.get();
        // Waits until the view model holds the plan settings. Before that, prices and the buy
        // button are not ready.
        idleUntil(() -> activity.viewModel.settings != null);
        return activity;
    }

    private static String price(Object card) {
        // Reads the price text of one plan card in the picker.
        return ((TextView) ((PriceCardBinding) card).priceTextView).getText().toString();
    }

    /** Buy, then the payment sheet's button. */
    private void pay(BuyPremiumActivity activity, int method) throws InterruptedException {
        activity.getBinding().buySubscriptionButton.performClick();
        // Idles so the payment sheet is shown before its view is looked up. getView() is used
        // right after, and it needs the sheet's view to exist.
        idle(100);
        activity.paymentSheet.getValue().getView().findViewById(method).performClick();
        idle(100);
    }

    /** The error screen names Google Pay, offers the web and contact by mail, and its retry comes back as the other method, which the screen starts. */
    @Test
    public void anUnpaidGooglePlayPurchaseOpensTheErrorScreen() throws Exception {
        app.signIn("unpaid-google");
        BuyPremiumActivity activity = open();
        pay(activity, R.id.google);
        // peek leaves the intent in the queue, so the next line can take it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The store answered unpaid, so no Android payment was sent to the server.
        assertFalse(server.requests.toString().contains("payments/android"));
        PurchaseErrorActivity error = Robolectric.buildActivity(PurchaseErrorActivity.class, started).setup().get();
        assertTrue(error.getBinding().apologyTextView.getText().toString().contains(activity.getString(R.string.google_pay)));
        assertEquals(activity.getString(R.string.try_with_card_pay_pal), error.getBinding().tryAgain.getText().toString());
        // The message text is filled in after setup, so the test waits for it before checking its
        // ending.
        idleUntil(() -> error.getBinding().messageText.length() > 0);
        assertTrue(error.getBinding().messageText.getText().toString().endsWith(" https://app.example"));

        error.getBinding().contactUs.performClick();
        idle(100);
        // Contact opens a chooser, and the mail intent is wrapped inside it.
        Intent mail = shadowOf(error).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:hello@app.example", mail.getDataString());
        error.getBinding().tryAgain.performClick();
        idle(100);
        // Hands the error screen's result back to the premium screen as if it had closed. The
        // screen reacts by starting the other payment method.
        shadowOf(activity).receiveResult(started, shadowOf(error).getResultCode(), shadowOf(error).getResultIntent());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DropInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidGooglePlayPurchaseIsRecordedAndOpensTheSuccessScreen() throws Exception {
        String uid = app.signIn("paid-google");
        // Makes the store report a paid purchase. It is reset in finally so later tests see the
        // store unpaid again.
        BillingClientImpl.paidByTest = true;
        // Accepts every token, so the store's purchase is recorded.
        server.paymentVerifier = token -> true;
        try {
            BuyPremiumActivity activity = open();
            pay(activity, R.id.google);
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertTrue(recorded(uid).get("isPremium").getAsBoolean());
            // The plan id shows the yearly plan, selected by default, was bought through the
            // store.
            assertEquals("android_yearly", recorded(uid).getAsJsonObject("payment").get("planId").getAsString());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PurchaseSuccessfulActivity.class.getName(), started.getComponent().getClassName());
            // The premium screen finishes after starting the success screen.
            assertTrue(activity.isFinishing());
            PurchaseSuccessfulActivity success = Robolectric.buildActivity(PurchaseSuccessfulActivity.class, started).setup().get();
            success.getBinding().primaryButton.performClick();
            idle(100);
            assertTrue(success.isFinishing());
        } finally {
            BillingClientImpl.paidByTest = false;
        }
    }

    /** The store took the payment but the server refused it: the user stays free; restore sends it again, and once the server verifies it the user is premium. */
    @Test
    public void aRefusedPurchaseLeavesTheUserFreeAndRestoreRecordsIt() throws Exception {
        String uid = app.signIn("restore-google");
        BillingClientImpl.paidByTest = true;
        try {
            BuyPremiumActivity activity = open();
            pay(activity, R.id.google);
            // With no verifier set, the server refuses the store purchase, and the screen shows
            // its payment error dialog under this tag.
            idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentErrorDialog") != null);
            assertFalse(recorded(uid).get("isPremium").getAsBoolean());
            MessageDialogFragment dialog = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paymentErrorDialog");
            assertEquals(R.string.e_payment_call_failed_on_our_server, dialog.requireArguments().getInt("DIALOG_MESSAGE_RES_ARGUMENT"));

            // The server now accepts, so restore can send the same store purchase again and get it
            // recorded.
            server.paymentVerifier = token -> true;
            activity.getBinding().restoreButton.performClick();
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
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
        // The store holds no purchase, so restore has nothing to send and the screen reports that
        // instead.
        idle(300);
        assertTrue(Screens.shows(activity, activity.getString(R.string.e_no_purchase_found)));
    }

    /** Apply coupon opens the coupon sheet; the code typed there is sent. */
    private RedeemCouponBottomSheet redeem(BuyPremiumActivity activity, String code) throws InterruptedException {
        activity.getBinding().applyCouponButton.performClick();
        idle(100);
        // The sheet is taken as the first fragment, on the assumption that nothing else is
        // attached to the premium screen.
        RedeemCouponBottomSheet sheet = (RedeemCouponBottomSheet) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) sheet.binding.subtitleTextView).setText(code);
        ((Button) sheet.binding.button).performClick();
        // Idles after the send so validation or the server request has run before the caller
        // checks.
        idle(300);
        return sheet;
    }

    @Test
    public void aPromoCodeIsRedeemedThroughTheServer() throws Exception {
        String uid = app.signIn("promo");
        server.promoCodes.put("FREEYEAR", JsonParser.parseString(
                "{\"plan\": {\"plan_id\": \"yearly\", \"name\": \"Free year\", \"type\": \"yearly\", \"price\": 0}, \"quantity\": 1}").getAsJsonObject());
        BuyPremiumActivity activity = open();
        RedeemCouponBottomSheet sheet = redeem(activity, "FREEYEAR");
        // Applying the free code starts the success screen directly.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("FREEYEAR", recorded(uid).getAsJsonObject("payment").get("promoCode").getAsString());
        assertTrue(sheet.viewModel.state.getValue() instanceof PromoCodeState.PromoCodeAppliedState);
        // The sheet dismisses itself once the code is applied.
        assertFalse(sheet.isAdded());
        assertEquals(PurchaseSuccessfulActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A priced code is a discount: the user stays free, and the screen shows the code's price on its plan and sells that plan. */
    @Test
    public void aDiscountCodeIsSoldAtItsPriceOnItsPlan() throws Exception {
        String uid = app.signIn("promo-discount");
        server.promoCodes.put("HALFYEAR", JsonParser.parseString(
                "{\"plan\": {\"plan_id\": \"yearly_half\", \"name\": \"Half year\", \"type\": \"yearly\", \"price\": 7.49}, \"quantity\": 1}").getAsJsonObject());
        BuyPremiumActivity redeemed = open();
        redeem(redeemed, "HALFYEAR");
        // Waits until the cached user carries the code's payment. The discount is kept there, and
        // the user has not paid for it.
        idleUntil(() -> redeemed.viewModel.getUserUseCase.getCachedUser().getPayment() != null);
        assertFalse(recorded(uid).get("isPremium").getAsBoolean());
        // Destroys the first screen before reopening, because tearDown would only destroy the
        // second.
        screen.pause().stop().destroy();

        // The drop-in answers paid, and every nonce passes, so the discounted plan can be bought.
        DropInActivity.paidByTest = true;
        server.paymentVerifier = nonce -> true;
        try {
            BuyPremiumActivity activity = open();
            BuyPremiumOptionsPickerLayout picker = activity.getBinding().buyPremiumPickerLayout;
            // The reopened screen shows the code's price on the yearly card and has that plan
            // selected.
            assertEquals("$7.49", price(picker.binding.yearlySubscriptionLayout));
            assertEquals(PremiumOptionType.YEARLY_OPTION, picker.selectedPlan);
            payByDropIn(activity);
            // The recorded plan is the code's plan id, not the regular yearly one.
            assertEquals("yearly_half", recorded(uid).getAsJsonObject("payment").get("planId").getAsString());
            assertTrue(recorded(uid).get("isPremium").getAsBoolean());
        } finally {
            DropInActivity.paidByTest = false;
        }
    }

    /** A blank code is refused before any request; a code the server does not know is refused by it, and the user stays free. */
    @Test
    public void blankAndUnknownCodesAreRefused() throws Exception {
        String uid = app.signIn("promo-refused");
        BuyPremiumActivity activity = open();
        RedeemCouponBottomSheet sheet = redeem(activity, "  ");
        String refused = activity.getString(R.string.redeem_coupon_promo_code_is_not_valid_message);
        assertTrue(Screens.shows(sheet.requireView(), refused));
        // A blank code never reaches the server: no promo request appears.
        assertFalse(server.requests.toString().contains("/api/promo"));

        ((EditText) sheet.binding.subtitleTextView).setText("NOSUCHCODE");
        ((Button) sheet.binding.button).performClick();
        // The unknown code goes to the server, and the sheet moves to its error state.
        idleUntil(() -> sheet.viewModel.state.getValue() instanceof PromoCodeState.PromoCodeErrorState);
        assertTrue(server.requests.toString().contains("/api/promo"));
        assertTrue(sheet.viewModel.state.getValue() instanceof PromoCodeState.PromoCodeErrorState);
        // On a refused code the sheet stays open for another try.
        assertTrue(sheet.isAdded());
        assertFalse(recorded(uid).get("isPremium").getAsBoolean());
    }

    /** Pays with card / PayPal: the drop-in runs on the request that the screen starts, and its answer comes back. */
    private Intent payByDropIn(BuyPremiumActivity activity) throws InterruptedException {
        pay(activity, R.id.braintree);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DropInActivity.class.getName(), request.getComponent().getClassName());
        // Only created, not started, because its result is already set at create time.
        ActivityController<DropInActivity> dropIn = Robolectric.buildActivity(DropInActivity.class, request).create();
        // Returns the drop-in's result code and data to the premium screen as its activity result.
        shadowOf(activity).receiveResult(request, shadowOf(dropIn.get()).getResultCode(), shadowOf(dropIn.get()).getResultIntent());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The start that follows the drop-in's answer: the success screen or the error screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anUnpaidCardPaymentOpensTheErrorScreen() throws Exception {
        app.signIn("unpaid-card");
        BuyPremiumActivity activity = open();
        Intent started = payByDropIn(activity);
        assertEquals(PaymentMethod.BRAINTREE, errorScreenMethod(started));
        // The drop-in answered unpaid, so no subscription request reached the server.
        assertFalse(server.requests.toString().contains("payments/subscription"));

        // Its retry is Google Play, which the screen starts (and which answers unpaid too).
        PurchaseErrorActivity error = Robolectric.buildActivity(PurchaseErrorActivity.class, started).setup().get();
        assertEquals(activity.getString(R.string.try_with_google_pay), error.getBinding().tryAgain.getText().toString());
        error.getBinding().tryAgain.performClick();
        idle(100);
        shadowOf(activity).receiveResult(started, shadowOf(error).getResultCode(), shadowOf(error).getResultIntent());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The store also answers unpaid, so the retry ends on the error screen again, this time
        // for in-app billing.
        assertEquals(PaymentMethod.IAP, errorScreenMethod(shadowOf(activity).getNextStartedActivity()));
    }

    private static PaymentMethod errorScreenMethod(Intent started) {
        assertEquals(PurchaseErrorActivity.class.getName(), started.getComponent().getClassName());
        // Reads the payment method from the error screen's Args extra. The assertion above fails
        // first if another screen was started.
        return started.<PurchaseErrorActivity.Args>getParcelableExtra("PurchaseErrorActivity::args").paymentMethod;
    }

    /** Lifetime by card is a one-off transaction, not a subscription. */
    @Test
    public void lifetimeByCardIsATransaction() throws Exception {
        String uid = app.signIn("lifetime-card");
        DropInActivity.paidByTest = true;
        server.paymentVerifier = nonce -> true;
        try {
            BuyPremiumActivity activity = open();
            ((PriceCardBinding) activity.getBinding().buyPremiumPickerLayout.binding.lifetimeSubscriptionLayout).getRoot().performClick();
            idle(100);
            assertEquals(PurchaseSuccessfulActivity.class.getName(), payByDropIn(activity).getComponent().getClassName());
            // A lifetime payment records a transaction id rather than a subscription id.
            assertTrue(recorded(uid).getAsJsonObject("payment").has("transactionId"));
            assertTrue(recorded(uid).get("isPremium").getAsBoolean());
        } finally {
            DropInActivity.paidByTest = false;
        }
    }

    @Test
    public void aPaidCardPaymentRecordsTheSubscriptionAndOpensTheSuccessScreen() throws Exception {
        String uid = app.signIn("paid-card");
        DropInActivity.paidByTest = true;
        // Only nonces with this prefix pass, so the drop-in's nonce must carry it for the payment
        // to be recorded.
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

    /** The store's answers: a cancel or an item already owned leave the screen as it is; a failure opens the error screen. */
    @Test
    public void storeAnswersAreMappedToCancelLogOrFailure() throws Exception {
        BuyPremiumActivity activity = open();
        // Billing response codes 1 (user canceled) and 7 (item already owned), each with no
        // purchases. Neither may start a screen or change the state.
        activity.billingClient.onPurchasesUpdated(BillingClientImpl.result(1, "User canceled"), null);
        activity.billingClient.onPurchasesUpdated(BillingClientImpl.result(7, "Item already owned"), null);
        idle(200);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.viewModel.state.getValue() instanceof PurchaseState.Settings);
        // Code -1 (service disconnected) is treated as a failure and starts the error screen for
        // in-app billing.
        activity.billingClient.onPurchasesUpdated(BillingClientImpl.result(-1, "Service disconnected"), null);
        idle(200);
        assertEquals(PaymentMethod.IAP, errorScreenMethod(shadowOf(activity).getNextStartedActivity()));
    }

    /** The server's refusal of a store payment, by its error code: already premium, or premium on another account, each shown with the server's message. */
    @Test
    public void refusedPaymentsShowTheServersMessage() throws Exception {
        BuyPremiumActivity activity = open();
        // Feeds the screen the same error that a refused payment response produces.
        activity.viewModel.reportError(refusal("user-premium-error"));
        idle(100);
        assertEquals("Premium already", dialogMessage(activity));
        activity.viewModel.reportError(refusal("user-premium-another-account"));
        idle(100);
        // The other-account code replaces the dialog under the same tag with a sign-out dialog,
        // still carrying the server's message.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("paymentErrorDialog") instanceof SignOutDialogFragment);
        assertEquals("Premium already", dialogMessage(activity));
    }

    private static Throwable refusal(String code) {
        try {
            // A response with success false and the given error code is expected to make
            // CHECK_PAYMENT throw. The thrown error is what the tests report.
            TaskAdapter.CHECK_PAYMENT.apply(new CreateAndroidPaymentResponse(false, null, "Premium already", code, null));
        } catch (Throwable refused) {
            return refused;
        }
        // Reached only if the response was accepted, which would leave the test with no error to
        // report.
        throw new AssertionError("accepted");
    }

    private static String dialogMessage(BuyPremiumActivity activity) {
        // The error dialogs keep the server's message as a string argument under this key.
        return activity.getSupportFragmentManager().findFragmentByTag("paymentErrorDialog").requireArguments().getString("DIALOG_MESSAGE_ARGUMENT");
    }

    @Test
    public void theScreenListsThePlansWithTheirPrices() throws Exception {
        BuyPremiumActivity activity = open();
        BuyPremiumOptionsPickerLayout picker = activity.getBinding().buyPremiumPickerLayout;
        assertEquals("$1.99", price(picker.binding.monthlySubscriptionLayout));
        assertEquals("$14.99", price(picker.binding.yearlySubscriptionLayout));
        assertEquals("$29.99", price(picker.binding.lifetimeSubscriptionLayout));
        // The yearly plan is selected when the screen opens.
        assertEquals(PremiumOptionType.YEARLY_OPTION, picker.selectedPlan);
        // The loader is hidden and the buy button enabled once the plans have loaded.
        assertEquals(View.GONE, ((View) activity.getBinding().loaderView.u).getVisibility());
        assertTrue(activity.getBinding().buySubscriptionButton.isEnabled());
    }
}
