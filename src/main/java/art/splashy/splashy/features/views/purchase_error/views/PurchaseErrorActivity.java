/*
 * Shows the screen for a failed purchase and lets the user retry, contact support or close it. The
 * layout is inflated lazily on the first getBinding() call, and the PaymentMethod argument is read
 * through getArgs(). onCreate uses that method twice: once to name it in the apology text, and
 * once to label the retry button with the other method. The activity then gets its view model from
 * the injected viewModelFactory and hands its state and three click streams to
 * PurchaseErrorObserver instances. viewModelFactory must be assigned before onCreate reaches its
 * check, or creation throws.
 */
package art.splashy.splashy.features.views.purchase_error.views;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.billing.models.PaymentMethod;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.k0_2;

import databinding.PurchaseErrorBinding;

import kotlin.NoWhenBranchMatchedException;

import app.delegates.ParcelableArgument;

import app.viewmodel2.ViewModelFactory;

import melrero.PurchaseErrorObserver;

import art.splashy.splashy.features.views.purchase_error.viewmodels.PurchaseErrorViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.args.ScreenArgs;

import app.ui.ViewKt;

public final class PurchaseErrorActivity extends AppCompatActivity {

    /**
     * The array's single property reference is passed to the args delegate, tying the delegate to
     * the getArgs() property.
     */
    public static final KProperty[] argsProperties = {Reflection.property1(new PropertyReference1Impl(PurchaseErrorActivity.class, "args",
            "getArgs()Lart/splashy/splashy/features/views/purchase_error/views/PurchaseErrorActivity$Args;", 0)) };

    public static final Companion Companion = new Companion(null);

    /**
     * The layout is inflated on the first getValue(), then the same binding instance is returned
     * on every later call.
     */
    public final Lazy binding = LazyKt.lazy(new PurchaseErrorBindingFactory());
    /**
     * This is resolved on the first getArgs() call, so both reads in onCreate see the same Args.
     */
    public final Lazy args = new ParcelableArgument<Args>("PurchaseErrorActivity::args", null).provideDelegate(this, argsProperties[0]);

    /**
     * If this is still null when onCreate checks it, creation ends with
     * UninitializedPropertyAccessException naming "factory".
     */
    public ViewModelFactory viewModelFactory;
    /**
     * This stays null until onCreate stores the provider's result.
     */
    public PurchaseErrorViewModel viewModel;


    @Override public void onBackPressed() {
        // The event is logged before the default back handling, so it is recorded even when the
        // activity then finishes.
        wi.a_2.a(pk.a_2.a).logEvent("purchase_failed_close", null);
        // default back handling of the activity
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        k0_2.i(this);
        super.onCreate(savedInstanceState);

        // This first getBinding() call inflates the layout, so a missing required view throws
        // NullPointerException here.
        setContentView(getBinding().root);

        // The toolbar becomes a bare close bar: its back button shows the close icon, and the
        // title and confirm button are hidden.
        SplashyToolbar toolbar = getBinding().toolbar;
        toolbar.getBackButton().setImageResource(R.drawable.close);
        toolbar.getBackButton().setVisibility(View.VISIBLE);
        toolbar.getTitle().setVisibility(View.GONE);
        toolbar.getConfirmButton().setVisibility(View.GONE);

        PaymentMethod paymentMethod = getArgs().paymentMethod;
        int[] switchMap = WhenMappings.$SwitchMap$art$splashy$splashy$data$billing$models$PaymentMethod;
        int paymentName;

        // WhenMappings turns the enum ordinal into a case number, so IAP gives 1 and the
        // google_pay label, and BRAINTREE gives 2 and card_pay_pal; any other constant reads 0 and
        // throws.
        switch (switchMap[paymentMethod.ordinal()]) {
            case 1:
                paymentName = R.string.google_pay;
            break;
            case 2:
                paymentName = R.string.card_pay_pal;
            break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String paymentLabel = getString(paymentName);
        Intrinsics.checkNotNullExpressionValue(paymentLabel, "when (args.paymentMethod\u2026g.card_pay_pal)\n        }");

        // trimMargin strips the indentation and the leading "|" from each line, leaving failed_1,
        // an empty line and failed_2; e.g. "A" + "\n   |\n   |" + "B" becomes "A\n\nB".
        String apology = StringsKt.trimMargin(getString(R.string.e_purchase_failed_1, paymentLabel) + "\n            |\n            |" +
                getString(R.string.e_purchase_failed_2), "|");

        getBinding().apologyTextView.setText(apology);

        Button tryAgainButton = getBinding().tryAgain;
        int tryAgainLabel;

        // offer the other payment method for the next attempt
        switch (switchMap[getArgs().paymentMethod.ordinal()]) {
            // The retry label is the opposite of the failed method: IAP offers card/PayPal, and
            // BRAINTREE offers Google Pay.
            case 1:
                tryAgainLabel = R.string.try_with_card_pay_pal;
            break;
            case 2:
                tryAgainLabel = R.string.try_with_google_pay;
            break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        tryAgainButton.setText(getString(tryAgainLabel));

        ViewModelFactory factory = viewModelFactory;
        // A missing factory fails here, before any view model or subscription is created.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }

        // ViewModelProvider hands back the same instance for this activity while its view model
        // store lives, for example across a rotation.
        PurchaseErrorViewModel model = new ViewModelProvider(this, factory).get(PurchaseErrorViewModel.class);
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        viewModel = model;

        // Each PurchaseErrorObserver gets this activity and a distinct integer: 0 for the state
        // here, then 1, 2 and 3 for the click streams below.
        model.state.observe(this, new PurchaseErrorObserver(this, 0));

        PurchaseErrorBinding views = getBinding();
        Button contactUs = views.contactUs;
        Intrinsics.checkNotNullExpressionValue(contactUs, "contactUs");
        Observable contactUsClicks = ViewKt.clicks(contactUs);
        PurchaseErrorObserver contactUsObserver = new PurchaseErrorObserver(this, 1);
        Consumer<Throwable> onError = fn.a_2.e;
        Action onComplete = fn.a_2.c;
        // Each click stream is subscribed with the same shared error and completion handlers.
        contactUsClicks.subscribe(contactUsObserver, onError, onComplete);

        Button retryButton = views.tryAgain;
        Intrinsics.checkNotNullExpressionValue(retryButton, "tryAgain");
        ViewKt.clicks(retryButton).subscribe(new PurchaseErrorObserver(this, 2), onError, onComplete);

        // Toolbar close clicks go to observer 3 and do not pass through onBackPressed.
        ViewKt.clicks(views.toolbar.getBackButton()).subscribe(new PurchaseErrorObserver(this, 3), onError, onComplete);
    }


    @Override public void onResume() {
        super.onResume();

        // Because this is in onResume, it runs each time the screen comes back to the foreground,
        // not only on the first show.
        k_2.h(wi.a_2.a(pk.a_2.a), "PurchaseFailed", "PurchaseFailed");
    }

    public final Args getArgs() {
        return (Args) args.getValue();
    }

    public final PurchaseErrorBinding getBinding() {
        return (PurchaseErrorBinding) binding.getValue();
    }

    private final class PurchaseErrorBindingFactory extends Lambda implements Function0 {

        public PurchaseErrorBindingFactory() {
            super(0);
        }

        /**
         * The layout is inflated with no parent and not attached, and its root later becomes the
         * content view in onCreate. viewId is updated before each lookup, so the exception names
         * the first view not found. For example, if contactUs is absent, the message names
         * R.id.contactUs.
         */
        @Override public Object invoke() {
            View view = PurchaseErrorActivity.this.getLayoutInflater().inflate(R.layout.dialog_fragment_purchase_error, null, false);

            int viewId = R.id.apologyTextView;
            TextView apologyTextView = (TextView) i_2.c(view, R.id.apologyTextView);
            if (apologyTextView != null) {
                viewId = R.id.buyOnWeb;
                TextView buyOnWeb = (TextView) i_2.c(view, R.id.buyOnWeb);
                if (buyOnWeb != null) {
                    viewId = R.id.contactUs;
                    Button contactUs = (Button) i_2.c(view, R.id.contactUs);
                    if (contactUs != null) {
                        viewId = R.id.lottie;
                        LottieAnimationView lottie = (LottieAnimationView) i_2.c(view, R.id.lottie);
                        if (lottie != null) {
                            viewId = R.id.toolbar;
                            SplashyToolbar toolbar = (SplashyToolbar) i_2.c(view, R.id.toolbar);
                            if (toolbar != null) {
                                viewId = R.id.tryAgain;
                                Button tryAgain = (Button) i_2.c(view, R.id.tryAgain);
                                if (tryAgain != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return new PurchaseErrorBinding((ConstraintLayout) view, apologyTextView, buyOnWeb,
                                            contactUs, lottie, toolbar, tryAgain);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * This holds a single PaymentMethod, parcelled as its enum name, with equality by enum
     * identity.
     */
    public static final class ResultArgs implements ScreenArgs {
        public static final Parcelable.Creator<ResultArgs> CREATOR = new ResultArgsCreator();

        public final PaymentMethod paymentMethod;

        public ResultArgs(PaymentMethod paymentMethod) {
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            this.paymentMethod = paymentMethod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultArgs)) {
                return false;
            }
            ResultArgs resultArgs = (ResultArgs) obj;
            return paymentMethod == resultArgs.paymentMethod;
        }

        @Override
        public int hashCode() {
            return paymentMethod.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.b_2.a("ResultArgs(paymentMethod=").append(paymentMethod).append(')').toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The constant's name is written rather than its ordinal, so reordering constants
            // keeps old parcels readable, but renaming one does not.
            parcel.writeString(paymentMethod.name());
        }

        public static final class ResultArgsCreator implements Parcelable.Creator {

            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws IllegalArgumentException for a name that no PaymentMethod
                // constant has.
                return new ResultArgs(PaymentMethod.valueOf(parcel.readString()));
            }

            @Override
            public Object[] newArray(int i) {
                return new ResultArgs[i];
            }
        }
    }


    /**
     * This is the argument type read by getArgs(); onCreate uses its paymentMethod to pick both
     * the apology label and the retry label.
     */
    public static final class Args implements ScreenArgs {
        public static final Parcelable.Creator<Args> CREATOR = new ArgsCreator();

        public final PaymentMethod paymentMethod;

        public Args(PaymentMethod paymentMethod) {
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            this.paymentMethod = paymentMethod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Args)) {
                return false;
            }
            Args other = (Args) obj;
            return paymentMethod == other.paymentMethod;
        }

        @Override
        public int hashCode() {
            return paymentMethod.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.b_2.a("Args(paymentMethod=").append(paymentMethod).append(')').toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(paymentMethod.name());
        }

        public static final class ArgsCreator implements Parcelable.Creator {

            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The counterpart of writeToParcel: it reads back the one string written there.
                return new Args(PaymentMethod.valueOf(parcel.readString()));
            }

            @Override
            public Object[] newArray(int i) {
                return new Args[i];
            }
        }
    }

    /**
     * Indexing by ordinal keeps the case numbers right if constants are reordered. Slots left
     * unassigned keep the array default of 0, which falls to the throwing default branch.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$art$splashy$splashy$data$billing$models$PaymentMethod;

        static {
            int[] mapping = new int[PaymentMethod.values().length];
            mapping[PaymentMethod.IAP.ordinal()] = 1;
            mapping[PaymentMethod.BRAINTREE.ordinal()] = 2;
            $SwitchMap$art$splashy$splashy$data$billing$models$PaymentMethod = mapping;
        }
    }
}
