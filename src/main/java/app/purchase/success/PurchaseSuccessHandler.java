/*
 * Callback for the purchase-success screen that serves both as an Rx consumer and as a LiveData
 * observer. As a consumer it runs one of two actions picked by kind: kind 0 either opens the main
 * screen or goes back, and every other kind only goes back.
 */
package app.purchase.success;

import android.content.Intent;

import androidx.lifecycle.Observer;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.main.views.MainActivity;
import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;

import checks.KotlinIntrinsics;

import io.reactivex.functions.Consumer;

import views.sources.item.model.SourceItem;

public final class PurchaseSuccessHandler implements Consumer, Observer {
    public final PurchaseSuccessfulActivity activity;
    /**
     * 0 runs the main action; any other value only triggers onBackPressed.
     */
    public final int kind;

    public PurchaseSuccessHandler(PurchaseSuccessfulActivity purchaseSuccessfulActivity, int i) {
        this.kind = i;
        this.activity = purchaseSuccessfulActivity;
    }

    /**
     * obj is not read in either branch; only kind decides what happens.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                PurchaseSuccessfulActivity this_observeButtonClicks = this.activity;
                PurchaseSuccessfulActivity.Companion companion = PurchaseSuccessfulActivity.Companion;
                KotlinIntrinsics.checkNotNullParameter(this_observeButtonClicks, "this$0");
                // In the tutorial, where the main screen is not open yet, opens MainActivity and
                // finishes this screen so back does not return here. Otherwise it just goes back.
                if (this_observeButtonClicks.getArgs().isPartOfTutorial) {
                    this_observeButtonClicks.startActivity(new Intent(this_observeButtonClicks, MainActivity.class));
                    // Called right after startActivity so the slide animations apply to this
                    // change of screen.
                    this_observeButtonClicks.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    this_observeButtonClicks.finish();
                } else {
                    this_observeButtonClicks.onBackPressed();
                }
                return;
            }
            // Every kind except 0 lands here.
            default: {
                PurchaseSuccessfulActivity this_observeBackButtonClicks = this.activity;
                PurchaseSuccessfulActivity.Companion companion = PurchaseSuccessfulActivity.Companion;
                KotlinIntrinsics.checkNotNullParameter(this_observeBackButtonClicks, "this$0");
                this_observeBackButtonClicks.onBackPressed();
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        PurchaseSuccessfulActivity this_observeResults = this.activity;
        // The argument is cast to SourceItem, so any other type fails here with a
        // ClassCastException.
        SourceItem sourceItem = (SourceItem) obj;
        PurchaseSuccessfulActivity.Companion companion = PurchaseSuccessfulActivity.Companion;
        KotlinIntrinsics.checkNotNullParameter(this_observeResults, "this$0");
        KotlinIntrinsics.checkNotNullExpressionValue(sourceItem, "it");
    }
}
