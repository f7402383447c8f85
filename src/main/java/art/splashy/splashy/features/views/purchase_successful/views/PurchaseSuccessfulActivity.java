/*
 * Shows the confirmation screen after a successful purchase. Its layout is inflated lazily on the
 * first getBinding() call, and its Args say whether the screen is part of the tutorial. onCreate
 * needs viewModelFactory to be assigned first. It then obtains a SourceItemViewModel and hands
 * that model's state and the two click streams to PurchaseSuccessHandler instances. The
 * isPartOfTutorial flag decides two things: whether the toolbar close button is shown, and whether
 * back goes to the home screen or closes the activity.
 */
package art.splashy.splashy.features.views.purchase_successful.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.k0_2;

import app.binding.ScreenBinding;

import app.delegates.ParcelableArgument;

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

import app.args.ScreenArgs;

import views.sources.factory.SourcesViewModelFactory;

import app.purchase.success.PurchaseSuccessHandler;

import views.sources.item.SourceItemViewModel;

import app.ui.ViewKt;

public final class PurchaseSuccessfulActivity extends AppCompatActivity {

    /**
     * The single property reference ties the args delegate to the getArgs() property.
     */
    public static final KProperty[] argsProperties = {Reflection.property1(new PropertyReference1Impl(PurchaseSuccessfulActivity.class, "args",
            "getArgs()Lart/splashy/splashy/features/views/purchase_successful/views/PurchaseSuccessfulActivity$Args;", 0)) };

    public static final Companion Companion = new Companion(null);

    /**
     * The layout is inflated on the first getValue(), and later calls reuse the same
     * ScreenBinding.
     */
    public final Lazy binding = LazyKt.lazy(new PurchaseSuccessfulBindingFactory());
    public final Lazy args = new ParcelableArgument<Args>("PurchaseSuccessfulActivity::args", null).provideDelegate(this, argsProperties[0]);

    /**
     * This must be set before onCreate runs, or creation throws
     * UninitializedPropertyAccessException naming "factory".
     */
    public SourcesViewModelFactory viewModelFactory;


    private final class PurchaseSuccessfulBindingFactory extends Lambda implements Function0 {

        public PurchaseSuccessfulBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // viewId is updated before each lookup, so the thrown message names the first required
            // view that is missing.
            final View view = PurchaseSuccessfulActivity.this.getLayoutInflater().inflate(R.layout.activity_purchase_successful,
                    null, false);

            int viewId = R.id.coolLottie;
            LottieAnimationView coolLottie = (LottieAnimationView) i_2.c(view, R.id.coolLottie);
            if (coolLottie != null) {
                viewId = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) i_2.c(view, R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    viewId = R.id.enjoyPremiumButton;
                    Button enjoyPremiumButton = (Button) i_2.c(view, R.id.enjoyPremiumButton);
                    if (enjoyPremiumButton != null) {
                        viewId = R.id.toolbar;
                        SplashyToolbar toolbar = (SplashyToolbar) i_2.c(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ScreenBinding((ConstraintLayout) view, coolLottie,
                                    descriptionTextView, enjoyPremiumButton, toolbar);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }


    @Override public void onBackPressed() {
        // In the tutorial, super.onBackPressed() is never called, so this activity is not
        // finished; the HOME intent moves the user to the launcher instead.
        if (getArgs().isPartOfTutorial) {
            Intent intent = new Intent("android.intent.action.MAIN");

            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
        } else {
            // default back handling of the activity
            super.onBackPressed();
            // This is called after the default back handling, so it sets the exit animation: no
            // animation for the screen beneath, and this screen slides out downward.
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        k0_2.i(this);
        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);

        SourcesViewModelFactory factory = viewModelFactory;

        // The nested checks return early on success; a null factory skips to the throw at the end
        // of the method.
        if (factory != null) {

            final ViewModelProvider provider = new ViewModelProvider(this, factory);

            final SourceItemViewModel viewModel = provider.get(SourceItemViewModel.class);


                if (viewModel != null) {

                    // The handler integers are 0 for enjoy-premium clicks, 1 for toolbar back
                    // clicks and 2 for this state.
                    viewModel.state.observe(this, new PurchaseSuccessHandler(this, 2));

                    SplashyToolbar toolbar = getBinding().toolbar;
                    toolbar.getBackButton().setImageResource(R.drawable.close);
                    // The value 0 is View.VISIBLE and 8 is View.GONE, so the close button is
                    // hidden in the tutorial, where back leads home.
                    toolbar.getBackButton().setVisibility(!getArgs().isPartOfTutorial ? 0 : 8);
                    toolbar.getTitle().setAllCaps(false);
                    toolbar.getTitle().setText(getString(R.string.purchase_successful_activity_title));

                    ScreenBinding views = getBinding();
                    Button enjoyPremiumButton = views.primaryButton;
                    Intrinsics.checkNotNullExpressionValue(enjoyPremiumButton, "enjoyPremiumButton");
                    Observable enjoyPremiumClicks = ViewKt.clicks(enjoyPremiumButton);
                    PurchaseSuccessHandler enjoyPremiumHandler = new PurchaseSuccessHandler(this, 0);
                    Consumer<Throwable> onError = fn.a_2.e;
                    Action onComplete = fn.a_2.c;
                    enjoyPremiumClicks.subscribe(enjoyPremiumHandler, onError, onComplete);

                    // Toolbar close clicks go to handler 1 and do not pass through onBackPressed.
                    ViewKt.clicks(views.toolbar.getBackButton()).subscribe(new PurchaseSuccessHandler(this, 1),
                            onError,
                            onComplete);

                    return;

                }

                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;

        }

        // This is reached only when viewModelFactory was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;

    }

    @Override public void onResume() {
        super.onResume();

        // This runs on every resume, not only on the first show.
        k_2.h(wi.a_2.a(pk.a_2.a), "BuyPremiumSuccessful", "BuyPremiumSuccessful");
    }

    public final Args getArgs() {
        return (Args) args.getValue();
    }

    public final ScreenBinding getBinding() {
        return (ScreenBinding) binding.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }


    public static final class Args implements ScreenArgs {
        public static final Parcelable.Creator<Args> CREATOR = new ArgsCreator();

        public final boolean isPartOfTutorial;
        public final Integer backgroundImageRes;

        /**
         * By default the screen is outside the tutorial and has no background image.
         */
        public Args() {
            this(false, null);
        }

        public Args(boolean isPartOfTutorial, Integer backgroundImageRes) {
            this.isPartOfTutorial = isPartOfTutorial;
            this.backgroundImageRes = backgroundImageRes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Args)) {
                return false;
            }
            Args args = (Args) other;
            if (isPartOfTutorial != args.isPartOfTutorial) {
                return false;
            }
            if (!Intrinsics.areEqual(backgroundImageRes, args.backgroundImageRes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int tutorial = isPartOfTutorial ? 1 : 0;
            // The boolean adds 31 or 0, and a non-null image adds its own value; e.g. (true, 5)
            // gives 31 + 5 = 36, and (false, null) gives 0.
            int result = (tutorial != 0 ? 1 : tutorial) * 31;
            Integer imageRes = backgroundImageRes;
            return result + (imageRes == null ? 0 : imageRes.hashCode());
        }

        @Override
        public String toString() {
            return android.support.v4.media.b_2.a("Args(isPartOfTutorial=").append(isPartOfTutorial).append(", backgroundImageRes=")
                    .append(backgroundImageRes).append(')').toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(isPartOfTutorial ? 1 : 0);
            Integer imageRes = backgroundImageRes;
            int value;
            // a leading 0 marks a missing image, otherwise 1 precedes the value
            if (imageRes == null) {
                value = 0;
            } else {
                parcel.writeInt(1);
                value = imageRes;
            }
            // In the null case this shared write emits the single 0 marker; otherwise it writes
            // the image value after the 1.
            parcel.writeInt(value);
        }

        public static final class ArgsCreator implements Parcelable.Creator {

            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the reads follow the write order:
                // the flag, then the marker, then the value only if the marker was non-zero. For
                // example, the ints 1, 1, 7 give Args(true, 7).
                return new Args(parcel.readInt() != 0, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }

            @Override
            public Object[] newArray(int i) {
                return new Args[i];
            }
        }
    }
}
