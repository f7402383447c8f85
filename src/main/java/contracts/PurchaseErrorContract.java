package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import art.splashy.splashy.data.billing.models.PaymentMethod;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;

/**
 * Opens the purchase-error screen for the payment method that failed. Its answer is the method to try again with
 * (RESULT_OK with the screen's ResultArgs), or null when the screen was closed.
 */
public final class PurchaseErrorContract extends ActivityResultContract<PurchaseErrorActivity.Args, PaymentMethod> {
    @Override
    public Intent createIntent(Context context, PurchaseErrorActivity.Args input) {
        return new Intent(context, PurchaseErrorActivity.class).putExtra("PurchaseErrorActivity::args", input);
    }

    @Override
    public PaymentMethod parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        PurchaseErrorActivity.ResultArgs result = intent.getParcelableExtra("PurchaseErrorActivity::resultArgs");
        return result == null ? null : result.paymentMethod;
    }
}
