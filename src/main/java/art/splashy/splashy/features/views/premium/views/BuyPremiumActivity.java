/*
 * Runs the premium purchase screen: it inflates a binding of plan picker, feature pager, legal
 * links and purchase buttons, reads its launch Args from the intent, and routes each click to a
 * PremiumEventHandler picked by index. A BuyPremiumViewModel built from the factory field drives
 * the screen through its observed state. The payment-method dialog calls back onGoogleSelected or
 * onBraintreeSelected, which resolve a plan id or a client token and pass it to handlers that hold
 * the view model. Args travel as a Parcelable under a key shared by Companion.launch and the args
 * delegate, and the previous-screen type decides the toolbar buttons, the back behaviour and what
 * the success screen is told.
 */
package art.splashy.splashy.features.views.premium.views;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.premium.callbacks.PremiumEventHandler;
import adapters.PremiumFeaturesAdapter;
import analytics.AnalyticsProvider;
import appcontext.AppContextHolder;
import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.BuyPremiumOptionsPickerLayout;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.CouponWrapper;
import art.splashy.splashy.data.models.firebase.PremiumUserSettings;
import art.splashy.splashy.data.models.firebase.SplashySettings;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.PremiumOptionType;
import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;
import art.splashy.splashy.features.views.purchase_successful.views.PurchaseSuccessfulActivity;

import base.BaseActivity;

import app.di2.BillingClientWrapper;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.k0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import contracts.PurchaseErrorContract;

import databinding.ActivityBuyPremiumBinding;

import defaults.DefaultErrorHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.NoWhenBranchMatchedException;

import app.delegates.ParcelableArgument;
import app.support.RxSubscribeUtils;
import app.support.SubjectUtils;

import app.premium.BuyPremiumViewModelFactory;

import kotlin.jvm.functions.Function0;

import insets.WindowInsetsListener;

import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.photo.feed.ResponseHandler;

import app.args.ScreenArgs;

import app.network.BillingApi;

import app.dialog.PaymentMethodDialogFragment;

import app.callback.MultiCallback;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.reflect.KProperty;

import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.schedulers.Schedulers;

import androidx.core.content.ContextCompat;
import app.ui.ViewKt;

import app.premium.purchase.BuyPremiumViewModel;
import app.premium.purchase.PremiumPurchaseHandler;

public final class BuyPremiumActivity extends BaseActivity implements PaymentMethodDialogFragment.Listener {
    /**
     * Launch arguments carried in the intent. previousScreenType must be non-null, since hashCode
     * and writeToParcel call methods on it; backgroundImageRes may be null.
     */
    public static final class Args implements ScreenArgs {
        public static final Parcelable.Creator<Args> CREATOR = new ArgsCreator();
        public final AnalyticsPreviousScreenType previousScreenType;
        public final Integer backgroundImageRes;

        public Args(AnalyticsPreviousScreenType previousScreenType, Integer backgroundImageRes) {
            this.previousScreenType = previousScreenType;
            this.backgroundImageRes = backgroundImageRes;
        }

        public Args(AnalyticsPreviousScreenType previousScreenType, Integer backgroundImageRes, int mask) {
            this(previousScreenType, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Args)) {
                return false;
            }
            // Enum constants are compared by identity, which is enough because each constant
            // exists once.
            if(this.previousScreenType != ((Args)other).previousScreenType) {
                return false;
            }
            return Objects.equals(this.backgroundImageRes, ((Args)other).backgroundImageRes);
        }

        @Override
        public int hashCode() {
            // Combines the two fields with the usual 31 multiplier; a null resource adds 0, so
            // Args(X, null) hashes to X.hashCode() * 31.
            int result = this.previousScreenType.hashCode() * 0x1F;
            Integer backgroundImageRes = this.backgroundImageRes;
            return result + (backgroundImageRes == null ? 0 : backgroundImageRes.hashCode());
        }

        @Override
        public String toString() {
            return "Args(previousScreenType=" + this.previousScreenType + ", backgroundImageRes=" + this.backgroundImageRes + ')';
        }

        @Override  // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            // The enum is written by name, and createFromParcel restores it with valueOf, so
            // renaming a constant stops older parcels from being read.
            out.writeString(this.previousScreenType.name());
            Integer backgroundImageRes = this.backgroundImageRes;
            int value;
            // A null resource is written as 0; otherwise a 1 marker precedes the value.
            if(backgroundImageRes == null) {
                value = 0;
            }
            else {
                out.writeInt(1);
                value = backgroundImageRes;
            }
            out.writeInt(value);
        }

        public static final class ArgsCreator implements Parcelable.Creator {
            @Override  // android.os.Parcelable$Creator
            public Object createFromParcel(Parcel parcel) {
                AnalyticsPreviousScreenType previousScreenType = AnalyticsPreviousScreenType.valueOf(parcel.readString());
                // Reads the fields in the same order writeToParcel wrote them: a leading 0 means a
                // null resource and nothing more to read, otherwise that int was the marker and
                // the next int is the resource.
                return parcel.readInt() == 0 ? new Args(previousScreenType, null) : new Args(previousScreenType, parcel.readInt());
            }

            @Override  // android.os.Parcelable$Creator
            public Object[] newArray(int size) {
                return new Args[size];
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * overridePendingTransition is called right after startActivity so the chosen animations
         * apply to this transition.
         */
        public final void launch(FragmentActivity activity, Args args, boolean fromBottom) {
            Intent intent = new Intent(activity, BuyPremiumActivity.class);
            // This key must match the one passed to ParcelableArgument in the constructor, or
            // getArgs will not find the extra.
            intent.putExtra("BuyPremiumActivity::args", args);
            activity.startActivity(intent);
            int enterAnim;
            int exitAnim;
            if(fromBottom) {
                enterAnim = R.anim.slide_in_from_bottom;
                exitAnim = R.anim.no_animation;
            }
            else {
                enterAnim = R.anim.slide_in_from_right;
                exitAnim = R.anim.slide_out_to_left;
            }
            activity.overridePendingTransition(enterAnim, exitAnim);
        }

        public static void launch$default(Companion companion, FragmentActivity activity, Args args, boolean fromBottom, int mask) {
            // Kotlin default-argument bridge: bit 4 in mask marks fromBottom as omitted, so it
            // becomes true. For example mask 4 with fromBottom false launches from the bottom,
            // while mask 0 keeps the passed value.
            companion.launch(activity, args, (mask & 4) != 0 ? true : fromBottom);
        }
    }

    /**
     * Holds the property metadata for the args delegate; index 0 is handed to provideDelegate in
     * the constructor.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * factory and premiumFeaturesAdapter are read in onCreate, so they must be set before it runs.
     */
    public BuyPremiumViewModelFactory factory;
    public PremiumFeaturesAdapter premiumFeaturesAdapter;
    /**
     * Copied into billingClient in onCreate; the two fields share one instance after that.
     */
    public BillingClientWrapper settingsRepository;
    public BillingApi billingApi;
    public BillingClientWrapper billingClient;
    public BuyPremiumViewModel viewModel;
    private final Lazy binding;
    private final Lazy args;
    /**
     * A single dialog instance is made on first use and reused for every later access.
     */
    public final Lazy<PaymentMethodDialogFragment> paymentSheet;
    public final ActivityResultLauncher<PurchaseErrorActivity.Args> purchaseErrorLauncher;
    public final ActivityResultLauncher<Intent> intentLauncher;
    public AppEventsLogger facebookAnalyticsLogger;

    static {
        $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(BuyPremiumActivity.class, "args", "getArgs()Lart/splashy/splashy/features/views/premium/views/BuyPremiumActivity$Args;", 0)};
        Companion = new Companion();
    }

    public BuyPremiumActivity() {
        // The binding lazy looks up each required view in order; the first missing one stops the
        // chain and is named in the exception.
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                View view = BuyPremiumActivity.this.getLayoutInflater().inflate(R.layout.activity_buy_premium, null, false);
                // Tracks the view id that is looked up, so a missing view can be reported by name.
                int id = R.id.applyCouponButton;
                Button applyCouponButton = (Button) androidx.activity.i_2.c(view, R.id.applyCouponButton);
                if(applyCouponButton != null) {
                    id = R.id.buyPremiumPickerLayout;
                    BuyPremiumOptionsPickerLayout buyPremiumPickerLayout = (BuyPremiumOptionsPickerLayout) androidx.activity.i_2.c(view, R.id.buyPremiumPickerLayout);
                    if(buyPremiumPickerLayout != null) {
                        id = R.id.buySubscriptionButton;
                        Button buySubscriptionButton = (Button) androidx.activity.i_2.c(view, R.id.buySubscriptionButton);
                        if(buySubscriptionButton != null) {
                            id = R.id.dotsForViewPager;
                            DotsIndicator dotsForViewPager = (DotsIndicator) androidx.activity.i_2.c(view, R.id.dotsForViewPager);
                            if(dotsForViewPager != null) {
                                id = R.id.loaderView;
                                View loaderView = androidx.activity.i_2.c(view, R.id.loaderView);
                                if(loaderView != null) {
                                    androidx.appcompat.app.d_2 loaderBinding = new androidx.appcompat.app.d_2((ConstraintLayout) loaderView);
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = R.id.premiumDisclaimerTextView;
                                    TextView premiumDisclaimerTextView = (TextView) androidx.activity.i_2.c(view, R.id.premiumDisclaimerTextView);
                                    if(premiumDisclaimerTextView != null) {
                                        id = R.id.privacyPolicyTextView;
                                        TextView privacyPolicyTextView = (TextView) androidx.activity.i_2.c(view, R.id.privacyPolicyTextView);
                                        if(privacyPolicyTextView != null) {
                                            id = R.id.restoreButton;
                                            Button restoreButton = (Button) androidx.activity.i_2.c(view, R.id.restoreButton);
                                            if(restoreButton != null) {
                                                id = R.id.termsAndConditionsTextView;
                                                TextView termsAndConditionsTextView = (TextView) androidx.activity.i_2.c(view, R.id.termsAndConditionsTextView);
                                                if(termsAndConditionsTextView != null) {
                                                    id = R.id.toolbar;
                                                    SplashyToolbar toolbar = (SplashyToolbar) androidx.activity.i_2.c(view, R.id.toolbar);
                                                    if(toolbar != null) {
                                                        id = R.id.viewPager;
                                                        ViewPager2 viewPager = (ViewPager2) androidx.activity.i_2.c(view, R.id.viewPager);
                                                        if(viewPager != null) {
                                                            return new ActivityBuyPremiumBinding(root, applyCouponButton, buyPremiumPickerLayout, buySubscriptionButton,
                                                                    dotsForViewPager, loaderBinding, root, premiumDisclaimerTextView, privacyPolicyTextView, restoreButton,
                                                                    termsAndConditionsTextView, toolbar, viewPager);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the tracked id into its full resource name, which is
                // clearer to read in a crash than the raw int.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        });
        // The args are read from the intent extra under the same key that Companion.launch writes.
        this.args = new ParcelableArgument<Args>("BuyPremiumActivity::args", null).provideDelegate(this, $$delegatedProperties[0]);
        this.paymentSheet = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                PaymentMethodDialogFragment dialog = new PaymentMethodDialogFragment();
                // Setting the listener to this activity is what routes the dialog's choices to
                // onGoogleSelected and onBraintreeSelected.
                dialog.listener = BuyPremiumActivity.this;
                return dialog;
            }
        });
        // Launchers are registered at construction because registration must happen before the
        // activity reaches STARTED. Indices 7 and 8 select their result handlers in
        // PremiumEventHandler.
        this.purchaseErrorLauncher = this.registerForActivityResult(new PurchaseErrorContract(), (ActivityResultCallback) new PremiumEventHandler(this, 7));
        this.intentLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new PremiumEventHandler(this, 8));
    }

    public final Args getArgs() {
        return (Args)this.args.getValue();
    }

    public final ActivityBuyPremiumBinding getBinding() {
        return (ActivityBuyPremiumBinding)this.binding.getValue();
    }

    public final void navigateToPurchaseSuccess() {
        // Hides the loader before leaving so it is not left on screen if this activity is shown
        // again before finishing.
        View loaderRoot = (ConstraintLayout) this.getBinding().loaderView.u;
        loaderRoot.setVisibility(View.GONE);
        // The success screen gets true only when this screen was opened from the tutorial; the
        // background resource is passed through unchanged, possibly null.
        PurchaseSuccessfulActivity.Args successArgs = new PurchaseSuccessfulActivity.Args(this.getArgs().previousScreenType == AnalyticsPreviousScreenType.TUTORIAL, this.getArgs().backgroundImageRes);
        Intent intent = new Intent(this, PurchaseSuccessfulActivity.class);
        intent.putExtra("PurchaseSuccessfulActivity::args", successArgs);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        // Finishing here keeps the back press on the success screen from returning to this
        // purchase screen.
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The close event is logged before branching, so every back press reports it, including
        // those from the tutorial.
        FirebaseAnalytics analytics = AnalyticsProvider.getFirebaseAnalytics(AppContextHolder.INSTANCE);
        analytics.logEvent("premium_close", null);
        // Coming from the tutorial, back leaves the app instead of returning to it.
        if(this.getArgs().previousScreenType == AnalyticsPreviousScreenType.TUTORIAL) {
            // Sends the user to the home screen. The early return skips super.onBackPressed, so
            // this activity is not finished and stays in its task.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            this.startActivity(intent);
            return;
        }
        super.onBackPressed();
        // The exit slides down, set after super so it replaces the default finish transition.
        this.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        k0_2.i(this);
        super.onCreate(savedInstanceState);
        // The screen launches the store's purchase flow on the app's billing client, whose purchases the view model
        // receives.
        this.billingClient = this.settingsRepository;
        // One logger is made per onCreate and kept in a field for the rest of the activity's life.
        this.facebookAnalyticsLogger = AppEventsLogger.newLogger(this);
        this.setContentView(this.getBinding().root);
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes; the state observer with index 9 stops receiving updates when the activity is
        // destroyed.
        this.viewModel = new ViewModelProvider(this, this.factory).get(BuyPremiumViewModel.class);
        this.viewModel.state.observe(this, new PremiumEventHandler(this, 9));
        View loaderRoot = (ConstraintLayout) this.getBinding().loaderView.u;
        // The loader is shown over a half-transparent black background from the start;
        // navigateToPurchaseSuccess hides it.
        loaderRoot.setVisibility(View.VISIBLE);
        ViewGroup loaderGroup = (ConstraintLayout) this.getBinding().loaderView.u;
        int backgroundColor = ContextCompat.getColor(this, R.color.black50pct);
        loaderGroup.setBackground(new ColorDrawable(backgroundColor));
        ViewPager2 viewPager = this.getBinding().viewPager;
        // Keeps up to three pages on each side of the current one built, so auto-scrolling does
        // not rebuild pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(this.premiumFeaturesAdapter);
        viewPager.setCurrentItem(0);
        // The dots indicator is attached only after the adapter is set, so it can read the page
        // count.
        this.getBinding().dotsForViewPager.setViewPager2(viewPager);
        ViewKt.startAutoScroll(viewPager, this.premiumFeaturesAdapter, 0L, 2);
        SplashyToolbar toolbar = this.getBinding().toolbar;
        toolbar.getBackButton().setImageResource(R.drawable.close);
        View backButton = toolbar.getBackButton();
        AnalyticsPreviousScreenType previousScreenType = this.getArgs().previousScreenType;
        AnalyticsPreviousScreenType tutorial = AnalyticsPreviousScreenType.TUTORIAL;
        // 0 is View.VISIBLE and 8 is View.GONE. From the tutorial the close button is hidden and
        // the confirm button shown, otherwise the reverse, so exactly one of them is visible.
        backButton.setVisibility(previousScreenType != tutorial ? 0 : 8);
        toolbar.getTitle().setAllCaps(false);
        toolbar.getTitle().setText(this.getString(R.string.buy_premium_activity_title));
        toolbar.getConfirmButton().setText(this.getString(R.string.buy_premium_activity_toolbar_right_button));
        toolbar.getConfirmButton().setVisibility(this.getArgs().previousScreenType == tutorial ? 0 : 8);
        // Window insets for the whole screen go through WindowInsetsListener, which holds this
        // activity.
        this.getBinding().root.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        ActivityBuyPremiumBinding views = this.getBinding();
        TextView termsAndConditionsTextView = views.termsAndConditionsTextView;
        Observable termsClicks = ViewKt.clicks(termsAndConditionsTextView);
        // PremiumEventHandler picks its handler by index. 0–6 are the click handlers below, 7–8 the
        // result launchers and 9 the state observer, so the indices must stay distinct.
        PremiumEventHandler termsAction = new PremiumEventHandler(this, 0);
        // One error consumer and one completion action are shared by all seven click streams
        // below.
        Consumer<Throwable> errorConsumer = DefaultErrorHandler.ERROR_CONSUMER;
        Action emptyAction = DefaultErrorHandler.EMPTY_ACTION;
        termsClicks.subscribe(termsAction, errorConsumer, emptyAction);
        TextView privacyPolicyTextView = views.privacyPolicyTextView;
        ViewKt.clicks(privacyPolicyTextView).subscribe(new PremiumEventHandler(this, 1), errorConsumer, emptyAction);
        ViewKt.clicks(views.toolbar.getBackButton()).subscribe(new PremiumEventHandler(this, 2), errorConsumer, emptyAction);
        ViewKt.clicks(views.toolbar.getConfirmButton()).subscribe(new PremiumEventHandler(this, 3), errorConsumer, emptyAction);
        Button buySubscriptionButton = views.buySubscriptionButton;
        ViewKt.clicks(buySubscriptionButton).subscribe(new PremiumEventHandler(this, 4), errorConsumer, emptyAction);
        Button applyCouponButton = views.applyCouponButton;
        ViewKt.clicks(applyCouponButton).subscribe(new PremiumEventHandler(this, 5), errorConsumer, emptyAction);
        Button restoreButton = views.restoreButton;
        ViewKt.clicks(restoreButton).subscribe(new PremiumEventHandler(this, 6), errorConsumer, emptyAction);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen repeats the analytics call.
        k_2.h(AnalyticsProvider.getFirebaseAnalytics(AppContextHolder.INSTANCE), "BuyPremium", "BuyPremium");
    }

    @Override
    public void onBraintreeSelected() {
        BuyPremiumViewModel buyPremiumViewModel = this.viewModel;
        // Client tokens come from the Braintree use case's subject held by the view model.
        Observable clientToken = buyPremiumViewModel.purchasePremiumWithBraintreeUseCase.tokenSubject;
        Scheduler io = Schedulers.io();
        // Work runs on the io scheduler and results arrive on the main thread; tokens go to
        // handler 12 after mapping, errors to 13. The subscription is added to the view model's
        // disposables rather than the activity's, and each selection adds another one.
        RxSubscribeUtils.addTo(clientToken.subscribeOn(io).observeOn(AndroidSchedulers.mainThread()).map(ResponseHandler.BRAINTREE_TOKEN).subscribe(new PremiumPurchaseHandler(buyPremiumViewModel, 12), new PremiumPurchaseHandler(buyPremiumViewModel, 13), DefaultErrorHandler.EMPTY_ACTION), buyPremiumViewModel.disposables);
    }

    @Override
    public void onGoogleSelected() {
        BuyPremiumViewModel buyPremiumViewModel = this.viewModel;
        String planId = null;
        PremiumOptionType selectedPlan = this.getBinding().buyPremiumPickerLayout.getSelectedPlan();
        // The plan id comes from the coupon only when the coupon's type matches the picker's plan;
        // otherwise the remote settings decide it.
        CouponWrapper coupon = buyPremiumViewModel.coupon;
        // A coupon for the selected plan supplies its own plan id.
        if(coupon != null && selectedPlan == coupon.getType()) {
            planId = coupon.getPlanId();
        }
        else {
            // Each plan reads its own id from the settings' premium section; a missing settings or
            // premium object leaves planId null.
            switch(selectedPlan) {
                case MONTHLY_OPTION: {
                    SplashySettings settings = buyPremiumViewModel.settings;
                    if(settings != null) {
                        PremiumUserSettings premium = settings.getPremium();
                        if(premium != null) {
                            planId = premium.getAndroidMonthlyPlanId();
                        }
                    }
                    break;
                }
                case YEARLY_OPTION: {
                    SplashySettings settings = buyPremiumViewModel.settings;
                    if(settings != null) {
                        PremiumUserSettings premium = settings.getPremium();
                        if(premium != null) {
                            planId = premium.getAndroidYearlyPlanId();
                        }
                    }
                    break;
                }
                case LIFETIME_OPTION: {
                    SplashySettings settings = buyPremiumViewModel.settings;
                    if(settings != null) {
                        PremiumUserSettings premium = settings.getPremium();
                        if(premium != null) {
                            planId = premium.getAndroidLifetimePlanId();
                        }
                    }
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            // With no plan id the purchase is not started and nothing is shown. For example,
            // choosing YEARLY with a MONTHLY coupon falls back to the settings, and if they are
            // not loaded yet the method returns here.
            if(planId == null) {
                return;
            }
        }
        // take(1) acts only on the store's SKU details as they stand, so later updates do not start
        // another purchase. Errors go to handler 11.
        RxSubscribeUtils.addTo(SubjectUtils.asObservable(buyPremiumViewModel.purchasePremiumWithGoogleUseCase.billingClientWrapper.getSkuDetailsSubject()).take(1L).subscribe(new MultiCallback(planId, buyPremiumViewModel), new PremiumPurchaseHandler(buyPremiumViewModel, 11), DefaultErrorHandler.EMPTY_ACTION), buyPremiumViewModel.disposables);
    }
}
