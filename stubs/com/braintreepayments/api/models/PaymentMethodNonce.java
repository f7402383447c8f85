package com.braintreepayments.api.models;

/** Stand-in for Braintree's PaymentMethodNonce: the one-time token that stands for a payment method. */
public final class PaymentMethodNonce {
    private final String nonce;

    public PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
