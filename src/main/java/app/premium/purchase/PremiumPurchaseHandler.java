/*
 * Serves as every Rx callback of BuyPremiumViewModel: the kind fixed at construction picks one
 * branch of accept, while apply is the flatMap step for purchase lists. Most branches turn an
 * event into a PurchaseState on the view model's state LiveData or send a throwable to
 * reportError. Several branches also log Firebase Analytics events whose bundle carries planId,
 * hasCoupon (1 when a coupon exists, else 0) and previousScreen. apply ignores kind, so it behaves
 * the same on any instance.
 */
package app.premium.purchase;

import android.os.Bundle;

import app.premium.state.PurchaseState;
import app.support.ErrorLogger;
import app.support.SingleEntryBundles;

import art.splashy.splashy.data.billing.models.PaymentMethod;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;

import billing.PurchaseError;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

import yn.t_2;

import java.util.List;

// Callbacks for the view model's subscriptions; kind selects which one an instance handles.
public final class PremiumPurchaseHandler implements Consumer, Function {
   /**
    * Shared with every handler built for the same view model; branches read its coupon, skuDetails
    * and args and write its state and settings.
    */
   public final BuyPremiumViewModel viewModel;
   /**
    * Kind 5 has no accept case, so accept on such an instance would reach the default branch.
    */
   public final int kind;

   @Override
   public void accept(Object value) {
      BuyPremiumViewModel model = this.viewModel;
      switch(this.kind) {
      case 0: {
         // Billing response code paired with its message
         Pair result = (Pair)value;
         // Codes -3 to -1 and 2 to 6 are logged and reported as failures. Code 1 only logs a
         // cancel event, codes 7 and 8 are only logged, and any other code, 0 included, is
         // ignored. Example: the pair (3, "x") logs "ErrorCode: 3 - Message: x" and then sets
         // Failed holding BillingLibraryError(3).
         switch(((Number)result.getFirst()).intValue()) {
         case -3:
         case -2:
         case -1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6: {
            ErrorLogger.log(wi.a_2.a(pk.a_2.a),
                  "ErrorCode: " + ((Number)result.getFirst()).intValue() + " - Message: " + (String)result.getSecond());
            int code = ((Number)result.getFirst()).intValue();
            model.reportError(new PurchaseError.BillingLibraryError(code));
            break;
         }
         case 1: {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            SkuDetails details = model.skuDetails;
            int hasCoupon;
            if (model.coupon != null) {
               hasCoupon = 1;
            } else {
               hasCoupon = 0;
            }

            AnalyticsPreviousScreenType previousScreenType = model.args.previousScreenType;
            // Without skuDetails there is no planId, so nothing is logged and the state stays as
            // it was.
            if (details != null) {
               String sku = details.getSku();
               androidx.appcompat.app.d_2 bundle = new androidx.appcompat.app.d_2(27);
               bundle.F("planId", sku);
               bundle.E("hasCoupon", hasCoupon);
               bundle.F("previousScreen", previousScreenType.getScreenName());
               // The bundle's u field is what gets sent as the event parameters.
               analytics.logEvent("premium_iap_flow_cancel", (Bundle)bundle.u);
            }
            break;
         }
         case 7:
         case 8:
            ErrorLogger.log(wi.a_2.a(pk.a_2.a),
                  "ErrorCode: " + ((Number)result.getFirst()).intValue() + " - Message: " + (String)result.getSecond());
            break;
         default:
            break;
         }
         break;
      }
      case 1: {
         Throwable throwable = (Throwable)value;
         model.reportError(throwable);
         break;
      }
      case 2: {
         SplashySettings settings = (SplashySettings)value;
         // The settings are stored on the view model before publishing, so readers of
         // model.settings see them by the time the Settings state arrives.
         model.settings = settings;
         model.state.setValue(new PurchaseState.Settings(settings));
         break;
      }
      case 3: {
         Throwable throwable = (Throwable)value;
         model.reportError(throwable);
         break;
      }
      case 4: {
         SplashyUser user = (SplashyUser)value;
         // Only PREMIUM changes the state; every other status leaves it untouched.
         switch(user.getStatus()) {
         case PREMIUM:
            model.state.setValue(PurchaseState.PremiumActive.INSTANCE);
            break;
         default:
            break;
         }
         break;
      }
      case 6: {
         Boolean purchased = (Boolean)value;
         // A false result, which apply emits when no purchase was found, changes nothing.
         if (purchased) {
            model.state.setValue(new PurchaseState.PaymentMethodSelected(PaymentMethod.IAP));
         }
         break;
      }
      case 7: {
         Throwable throwable = (Throwable)value;
         // Only PurchaseError instances are logged as premium_iap_purchase_failed, but every
         // throwable still reaches reportError below.
         if (throwable instanceof PurchaseError) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            SkuDetails details = model.skuDetails;
            int hasCoupon;
            if (model.coupon != null) {
               hasCoupon = 1;
            } else {
               hasCoupon = 0;
            }

            AnalyticsPreviousScreenType previousScreenType = model.args.previousScreenType;
            if (details != null) {
               String sku = details.getSku();
               androidx.appcompat.app.d_2 bundle = new androidx.appcompat.app.d_2(27);
               bundle.F("planId", sku);
               bundle.E("hasCoupon", hasCoupon);
               bundle.F("previousScreen", previousScreenType.getScreenName());
               analytics.logEvent("premium_iap_purchase_failed", (Bundle)bundle.u);
            }
         }

         model.reportError(throwable);
         break;
      }
      case 8: {
         Purchase purchase = (Purchase)value;
         FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
         int hasCoupon;
         if (model.coupon != null) {
            hasCoupon = 1;
         } else {
            hasCoupon = 0;
         }

         AnalyticsPreviousScreenType previousScreenType = model.args.previousScreenType;
         // The redeem event needs a purchase, yet PremiumActive is set even when purchase is null.
         if (purchase != null) {
            String selectedPlanId = t_2.x(purchase.getSkus());
            androidx.appcompat.app.d_2 bundle = new androidx.appcompat.app.d_2(27);
            bundle.F("planId", selectedPlanId);
            bundle.E("hasCoupon", hasCoupon);
            bundle.F("previousScreen", previousScreenType.getScreenName());
            analytics.logEvent("premium_iap_redeem", (Bundle)bundle.u);
         }

         model.state.setValue(PurchaseState.PremiumActive.INSTANCE);
         break;
      }
      case 9: {
         Throwable throwable = (Throwable)value;
         model.reportError(throwable);
         break;
      }
      case 10:
         // postValue, unlike setValue, may run off the main thread. This branch runs as the
         // doOnSubscribe inside apply's flatMap, which sits before observeOn in the view model's
         // chain.
         model.state.postValue(PurchaseState.Loading.INSTANCE);
         break;
      case 11: {
         Throwable throwable = (Throwable)value;
         model.reportError(throwable);
         break;
      }
      case 12: {
         String token = (String)value;
         model.state.setValue(new PurchaseState.TokenReceived(token));
         break;
      }
      case 13: {
         Throwable throwable = (Throwable)value;
         model.reportError(throwable);
         break;
      }
      case 14:
         model.state.setValue(PurchaseState.Loading.INSTANCE);
         break;
      default:
         // Any kind without its own case lands here and selects the Braintree payment method.
         model.state.setValue(new PurchaseState.PaymentMethodSelected(PaymentMethod.BRAINTREE));
         break;
      }
   }

   @Override
   public Object apply(Object value) {
      BuyPremiumViewModel model = this.viewModel;
      List purchases = (List)value;
      Purchase purchase = (Purchase)t_2.z(purchases);
      Observable result;
      if (purchase != null) {
         SkuDetails details = model.skuDetails;
         if (details != null) {
            FirebaseAnalytics analytics = wi.a_2.a(pk.a_2.a);
            int hasCoupon;
            if (model.coupon != null) {
               hasCoupon = 1;
            } else {
               hasCoupon = 0;
            }

            AnalyticsPreviousScreenType previousScreenType = model.args.previousScreenType;
            String sku = details.getSku();
            androidx.appcompat.app.d_2 bundle = SingleEntryBundles.createBundle(27, "planId", sku);
            bundle.E("hasCoupon", hasCoupon);
            bundle.F("previousScreen", previousScreenType.getScreenName());
            analytics.logEvent("premium_iap_flow_success", (Bundle)bundle.u);
         }

         result = model.purchasePremiumWithGoogleUseCase.verifyPurchase(purchase).toObservable().doOnSubscribe(new PremiumPurchaseHandler(model, 10));
      } else {
         result = Observable.just(Boolean.FALSE);
      }

      return result;
   }

   /**
    * Holds no state of its own beyond the two fields, so many instances can share one view model.
    */
   public PremiumPurchaseHandler(BuyPremiumViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }
}
