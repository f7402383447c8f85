package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.UUID;

/**
 * Stand-in for Braintree's drop-in payment screen, which is not served here. It takes no card: it answers unpaid,
 * a failed result carrying the error, unless a test has set paidByTest; then it hands back a new payment method
 * nonce for the request's client token. A request without a client token fails either way.
 */
public final class DropInActivity extends Activity {
    public static final String EXTRA_CHECKOUT_REQUEST = "com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST";
    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";
    public static final String EXTRA_ERROR = "com.braintreepayments.api.dropin.EXTRA_ERROR";

    /** False: the drop-in answers unpaid. Only test code sets it, to make the drop-in hand back a nonce. */
    public static boolean paidByTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DropInRequest request = getIntent().getParcelableExtra(EXTRA_CHECKOUT_REQUEST);
        Intent data = new Intent();
        if (request == null || request.getAuthorization() == null || request.getAuthorization().isEmpty()) {
            data.putExtra(EXTRA_ERROR, new Exception("Drop-in needs a client token"));
            setResult(RESULT_FIRST_USER, data);
        } else if (!paidByTest) {
            data.putExtra(EXTRA_ERROR, new Exception("Payment declined: no payment was taken"));
            setResult(RESULT_FIRST_USER, data);
        } else {
            data.putExtra(EXTRA_DROP_IN_RESULT, new DropInResult(new PaymentMethodNonce("nonce-" + UUID.randomUUID())));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
