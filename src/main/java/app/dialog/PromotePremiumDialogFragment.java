/*
 * Dialog fragment that promotes the premium purchase. onAttach injects dependencies before the
 * superclass attach. onCreateView inflates the layout, binds its root and six child views, and
 * makes the dialog window's background transparent. onViewCreated wires the close icon and the buy
 * button to PromoteDialogClickHandler instances with kinds 0 and 1. The binding field carries the
 * views from onCreateView to onViewCreated, so the two must run in that order.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;

import analytics.AnalyticsProvider;

import app.binding.PriceCardBinding;

import core.AppContextHolder;

import injection.FragmentInjector;

import kotlinsupport.KotlinIntrinsics;

import support.DefaultErrorHandler;

import app.ui.ViewKt;

public final class PromotePremiumDialogFragment extends DialogFragment {
    public final static int defaultIndex = 0;
    /**
     * Written once in onCreateView. If it is null when onViewCreated runs, an
     * uninitialized-property exception is thrown.
     */
    public PriceCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter((Object) layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(art.splashy.splashy.R.layout.dialog_fragment_promote_buy_premium, viewGroup, false);
        // Tracks the id of the first missing view for the exception message. It starts at body
        // because body is checked first.
        int n = art.splashy.splashy.R.id.body;
        // Children are required in the order body, buyButton, centerText, close, lottieView,
        // tvTitle, and the first missing one ends the chain.
        TextView textView = (TextView) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.body);
        if (textView != null) {
            Button button = (Button) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.buyButton);
            if (button != null) {
                TextView textView2 = (TextView) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.centerText);
                if (textView2 != null) {
                    ImageView imageView = (ImageView) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.close);
                    if (imageView != null) {
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.lottieView);
                        if (lottieAnimationView != null) {
                            TextView textView3 = (TextView) androidx.activity.i_2.c(inflate, art.splashy.splashy.R.id.tvTitle);
                            if (textView3 != null) {
                                // onViewCreated later reads the close icon through cardImageView
                                // and the buy button through contentView, casting each back to the
                                // type passed here.
                                this.binding = new PriceCardBinding((ConstraintLayout) inflate, textView, button, textView2, imageView, lottieAnimationView, textView3);
                                // Transparent dialog window background
                                Dialog dialog = getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Color 0 is fully transparent, so only the inflated
                                        // layout's own background is visible.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                }
                                // Read back from the field just assigned, so the root returned is
                                // the inflated view.
                                PriceCardBinding priceCardBinding = this.binding;
                                if (priceCardBinding != null) {
                                    ConstraintLayout constraintLayout = priceCardBinding.getRoot();
                                    KotlinIntrinsics.checkNotNullExpressionValue((Object) constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                n = art.splashy.splashy.R.id.tvTitle;
                            }
                        } else {
                            n = art.splashy.splashy.R.id.lottieView;
                        }
                    } else {
                        n = art.splashy.splashy.R.id.close;
                    }
                } else {
                    n = art.splashy.splashy.R.id.centerText;
                }
            } else {
                n = art.splashy.splashy.R.id.buyButton;
            }
        }
        // For example, if close is missing, n holds the close id and the message ends with its
        // resource name.
        String resourceName = inflate.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        KotlinIntrinsics.checkNotNullParameter((Object) context, "context");
        // Injection happens before super.onAttach, so injected members are in place before any
        // later lifecycle step uses them.
        FragmentInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter((Object) view, "view");
        androidx.activity.k_2.h(AnalyticsProvider.getAnalytics(AppContextHolder.context), "PromoteBuyPremium", "PromoteBuyPremium");
        PriceCardBinding priceCardBinding = this.binding;
        if (priceCardBinding != null) {
            Object object = priceCardBinding.cardImageView;
            KotlinIntrinsics.checkNotNullExpressionValue(object, "binding.close");
            // Kind 0 logs the cancel event and dismisses.
            ViewKt.clicks((ImageView) object).subscribe(new PromoteDialogClickHandler(this, 0), DefaultErrorHandler.ON_ERROR, DefaultErrorHandler.ON_COMPLETE);
            priceCardBinding = this.binding;
            if (priceCardBinding != null) {
                object = priceCardBinding.contentView;
                KotlinIntrinsics.checkNotNullExpressionValue(object, "binding.buyButton");
                // Kind 1 dismisses, logs the buy event, and opens the login or purchase screen
                // depending on whether a user is signed in.
                ViewKt.clicks((Button) object).subscribe(new PromoteDialogClickHandler(this, 1), DefaultErrorHandler.ON_ERROR, DefaultErrorHandler.ON_COMPLETE);
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
