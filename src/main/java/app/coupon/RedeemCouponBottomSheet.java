/*
 * Lets the user enter a coupon code in a bottom sheet and passes apply-button clicks and
 * view-model state to other callbacks. The lifecycle sets the three fields in order: onAttach
 * injects factory, onCreate builds viewModel from it, and onCreateView inflates the layout into
 * binding. onViewCreated, onResume and onDismiss then read those fields. A read of a field that is
 * still null ends in throw null, so calling these steps out of order fails rather than running on
 * missing state. onResume also sizes the sheet to 60% of the screen height and expands it.
 */
package app.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.appcompat.app.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import app.binding.GenericBinding;
import app.callback.MultiCallback;
import app.callbacks.CallbackDispatcher;
import app.promo.PromoRedeemViewModel;
import app.ui.DialogLogger;
import app.ui.ViewKt;
import app.profilefactory.ProfileViewModelFactory;

import art.splashy.splashy.R;

import bf.i_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Bottom sheet for entering a coupon code. factory has to be set before onCreate runs. binding exists
 * only after onCreateView.
 */
public final class RedeemCouponBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreate and observed in onViewCreated, so it has to exist before the view is
     * created.
     */
    public PromoRedeemViewModel viewModel;
    public GenericBinding binding;
    public ProfileViewModelFactory factory;

    public static final int DEFAULT_FLAGS = 0;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ProfileViewModelFactory factory = this.factory;
        if (factory != null) {
            // Getting it from a ViewModelProvider scoped to this fragment returns the same
            // PromoRedeemViewModel from the fragment's store, so state survives configuration
            // changes while that store lives.
            PromoRedeemViewModel viewModel = new ViewModelProvider(this, factory).get(PromoRedeemViewModel.class);
            this.viewModel = viewModel;
            return;
        }
        // A missing factory ends in throw null, so onCreate never returns with viewModel unset.
        i_2.o("factory");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.f(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_redeem_coupon_bottom_sheet_dialog, viewGroup, false);
        // i holds the ID of the view being looked up, so the exception below can name the first
        // one that was missing.
        int i = R.id.applyCouponButton;
        Button button = (Button) androidx.activity.i_2.c(inflate, R.id.applyCouponButton);
        if (button != null) {
            i = R.id.inputRedeemCodeEditText;
            EditText editText = (EditText) androidx.activity.i_2.c(inflate, R.id.inputRedeemCodeEditText);
            if (editText != null) {
                i = R.id.loaderView;
                View loaderView = androidx.activity.i_2.c(inflate, R.id.loaderView);
                if (loaderView != null) {
                    d_2 bind = new d_2((ConstraintLayout) loaderView);
                    // The inflated root is the CoordinatorLayout, and GenericBinding receives it
                    // as both its first and fifth argument.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                    i = R.id.titleTextView;
                    TextView textView = (TextView) androidx.activity.i_2.c(inflate, R.id.titleTextView);
                    if (textView != null) {
                        GenericBinding genericBinding = new GenericBinding(coordinatorLayout, button, editText, bind, coordinatorLayout, textView);
                        this.binding = genericBinding;
                        CoordinatorLayout root = (CoordinatorLayout) genericBinding.root;
                        i_2.e(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null. For example, if titleTextView is
        // absent, i is R.id.titleTextView and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        k_2.h(wi.a_2.a(pk.a_2.a), "ApplyCoupon", "ApplyCoupon");
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        GenericBinding genericBinding = this.binding;
        if (genericBinding != null) {
            ViewGroup.LayoutParams layoutParams = ((CoordinatorLayout) genericBinding.root).getLayoutParams();
            // Sheet height is 60% of the screen height, rounded: 2400 px gives 1440.0 and then
            // 1440. heightPixels is an int, so d2 is finite and within int range, and only the
            // Math.round branch runs. The NaN and clamp branches keep the conversion defined for
            // any double.
            double d = displayMetrics.heightPixels;
            double d2 = d * 0.6d;
            int i;
            if (Double.isNaN(d2)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            if (d2 > 2.147483647E9d) {
                i = Integer.MAX_VALUE;
            } else if (d2 >= -2.147483648E9d) {
                i = (int) Math.round(d2);
            } else {
                i = Integer.MIN_VALUE;
            }
            layoutParams.height = i;
            Dialog dialog = getDialog();
            // design_bottom_sheet is the Material container inside the dialog that
            // BottomSheetBehavior attaches to. With no dialog, findViewById is null here.
            View findViewById = dialog == null ? null : dialog.findViewById(R.id.design_bottom_sheet);
            i_2.c(findViewById);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
            i_2.e(behavior, "from(this.dialog?.findVi…d.design_bottom_sheet)!!)");
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its
            // peek height.
            behavior.setState(3);
            return;
        }
        i_2.o("binding");
        throw null;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i_2.f(view, "view");
        PromoRedeemViewModel promoRedeemViewModel = this.viewModel;
        if (promoRedeemViewModel != null) {
            // State updates from the view model go to CallbackDispatcher, tied to the lifecycle
            // returned by getViewLifecycleOwner().
            promoRedeemViewModel.state.observe(getViewLifecycleOwner(), new CallbackDispatcher(this));
            GenericBinding genericBinding = this.binding;
            if (genericBinding != null) {
                Button button = (Button) genericBinding.button;
                i_2.e(button, "applyCouponButton");

                // Each apply-button click goes to MultiCallback, which receives both this fragment
                // and the binding. The second and third arguments fill RxJava's error and
                // completion handlers.
                ViewKt.clicks(button).subscribe(new MultiCallback(this, genericBinding), fn.a_2.e, fn.a_2.c);

                // The runnable is posted to the EditText, so it runs from the view's message queue
                // after the current pass rather than inside onViewCreated.
                GenericBinding genericBinding2 = this.binding;
                if (genericBinding2 != null) {
                    ((EditText) genericBinding2.subtitleTextView).post(new androidx.activity.c_2(this));
                    return;
                }
                i_2.o("binding");
                throw null;
            }
            i_2.o("binding");
            throw null;
        }
        i_2.o("viewModel");
        throw null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        i_2.f(dialogInterface, "dialog");
        GenericBinding genericBinding = this.binding;
        if (genericBinding != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) genericBinding.root;
            i_2.e(coordinatorLayout, "binding.root");
            // The keyboard is hidden through the root view before super.onDismiss runs.
            DialogLogger.hideKeyboard(this, coordinatorLayout);
            super.onDismiss(dialogInterface);
            return;
        }
        i_2.o("binding");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        i_2.f(context, "context");
        // Injects before super.onAttach, so it happens ahead of onCreate, which requires
        // factory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
