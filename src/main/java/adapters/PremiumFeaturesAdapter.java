/*
 * Shows a list of BuyPremiumFeaturesCell models in a RecyclerView, one row per cell with optional
 * center text, a title and a Lottie animation. onCreateViewHolder inflates the row layout, finds
 * its three child views and wraps them in a binding held by PremiumFeatureViewHolder.
 * onBindViewHolder then copies the cell at the given position into those views. The adapter keeps
 * the list it was given rather than a copy, so the row count follows that list's current size.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.BuyPremiumFeaturesCell;

import com.airbnb.lottie.LottieAnimationView;

import databinding.CellPremiumFeaturesBinding;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class PremiumFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<BuyPremiumFeaturesCell> cells;

    public PremiumFeaturesAdapter(ArrayList<BuyPremiumFeaturesCell> arrayList) {
        this.cells = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.cells.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        // Every holder must come from onCreateViewHolder; any other ViewHolder type throws
        // ClassCastException here.
        PremiumFeatureViewHolder premiumFeatureViewHolder = (PremiumFeatureViewHolder) holder;
        // The position must lie in 0 to size-1 of the list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        BuyPremiumFeaturesCell buyPremiumFeaturesCell = this.cells.get(i);
        KotlinIntrinsics.checkNotNullExpressionValue(buyPremiumFeaturesCell, "cells[position]");
        BuyPremiumFeaturesCell buyPremiumFeaturesCell2 = buyPremiumFeaturesCell;
        KotlinIntrinsics.checkNotNullParameter(buyPremiumFeaturesCell2, "model");
        TextView textView = (TextView) premiumFeatureViewHolder.binding.centerText;
        KotlinIntrinsics.checkNotNullExpressionValue(textView, "binding.centerText");
        // Hide the text first because holders are recycled. Otherwise a cell with no center text
        // would keep the previous cell's text visible.
        textView.setVisibility(View.GONE);
        String centerText = buyPremiumFeaturesCell2.getCenterText();
        // A null center text skips this block, so the view stays hidden from the step above.
        if (centerText != null) {
            ((TextView) premiumFeatureViewHolder.binding.centerText).setText(centerText);
            TextView textView2 = (TextView) premiumFeatureViewHolder.binding.centerText;
            KotlinIntrinsics.checkNotNullExpressionValue(textView2, "binding.centerText");
            textView2.setVisibility(View.VISIBLE);
        }
        ((TextView) premiumFeatureViewHolder.binding.featureDescriptionTextView).setText(buyPremiumFeaturesCell2.getTitle());
        ((LottieAnimationView) premiumFeatureViewHolder.binding.lottieView).setAnimation(buyPremiumFeaturesCell2.getLottieResFile());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves attaching the row to the RecyclerView, which adds holder views
        // itself.
        View inflate = i_2.e(viewGroup).inflate(R.layout.cell_premium_features, viewGroup, false);
        // missingId is advanced just before each lookup, so the exception below names the first
        // view that came back null. For example, if centerText is found but
        // featureDescriptionTextView is not, the message names featureDescriptionTextView.
        int missingId = R.id.centerText;
        TextView textView = (TextView) i_2.c(inflate, R.id.centerText);
        if (textView != null) {
            missingId = R.id.featureDescriptionTextView;
            TextView textView2 = (TextView) i_2.c(inflate, R.id.featureDescriptionTextView);
            if (textView2 != null) {
                missingId = R.id.lottieView;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) i_2.c(inflate, R.id.lottieView);
                if (lottieAnimationView != null) {
                    // The layout root is cast to ConstraintLayout, so giving cell_premium_features
                    // a different root type makes this cast throw.
                    return new PremiumFeatureViewHolder(new CellPremiumFeaturesBinding((ConstraintLayout) inflate, textView, textView2, lottieAnimationView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static final class PremiumFeatureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the three views found at creation, so binding reuses them without looking them up
         * again.
         */
        public final CellPremiumFeaturesBinding binding;

        public PremiumFeatureViewHolder(CellPremiumFeaturesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
