package art.splashy.splashy.data.billing.models;

/**
 * Enum representing different payment methods.
 *
 * <p>It is used to differentiate between in-app purchases (IAP) and Braintree payments.</p>
 */
public enum PaymentMethod {
    /**
     * Exactly two values; any code that switches on this enum has to handle both.
     */
    IAP,
    BRAINTREE
}
