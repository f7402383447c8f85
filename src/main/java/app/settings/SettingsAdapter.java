/*
 * Feeds a settings RecyclerView from a list of cells, choosing one of five view types from each
 * cell's type and expandable flag. onCreateViewHolder inflates a layout for each view type and
 * wraps it in the matching holder. onBindViewHolder switches on the same cell type and casts the
 * holder to match, so getItemViewType and both switches must stay in step. The adapter fills
 * header and footer cells itself. Plain cells get a title, subtitle, icon, opacity and a click
 * subscription. Screen and expandable cells go to their holder's bind together with both listeners
 * and isExpandedMode.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.appcompat.widget.a0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di4.AppDependencies;
import app.binding.CellSettingsBinding;
import app.binding.ExpandableCellBinding;
import app.callback.MultiCallback;
import app.settingsinfo.SettingsInfoBinding;
import app.ui.ViewKt;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCellType;

import bf.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.cells.CardViewHolder;
import settings.cells.ConstraintViewHolder;
import settings.cells.DisclaimerCellViewHolder;
import settings.cells.LinkClickListener;
import settings.cells.RootViewHolder;
import settings.cells.SettingsCellViewHolder;

import ui.SelectableOption;

import java.util.ArrayList;

import kotlin.Unit;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference. getItemCount and every position lookup read it directly, so changes
     * made through the caller's list appear only after the usual RecyclerView notify calls.
     */
    public final ArrayList<SettingsRecyclerViewCell> cells;
    /**
     * Used only by the footer, which passes it to each of its three click handlers.
     */
    public final AppDependencies firebaseSettingsUseCase;
    /**
     * Passed unchanged to bind for screen and expandable cells; header, footer and plain cells
     * ignore it. A change takes effect at the next bind.
     */
    public boolean isExpandedMode;
    /**
     * Null until assigned and read through getListener, which fails instead of returning null.
     * Every bind except header and footer needs it.
     */
    public Function1<? super SettingsRecyclerViewCell, Unit> listener;
    /**
     * Has no getter. onBindViewHolder checks it inline with the same uninitialized-property error,
     * and only for screen and expandable cells.
     */
    public Function2<? super SettingsRecyclerViewCell, ? super SelectableOption, Unit> optionsTapListener;


    public SettingsAdapter(ArrayList<SettingsRecyclerViewCell> cells, AppDependencies getFirebaseSettingsUseCase, boolean isExpandedMode) {
        this.cells = cells;
        this.firebaseSettingsUseCase = getFirebaseSettingsUseCase;
        this.isExpandedMode = isExpandedMode;
    }

    /**
     * The cast only narrows the wildcard type. When listener is null the method raises the
     * uninitialized-property error naming listener; the throw null after that call means the
     * method cannot return normally either way.
     */
    public final Function1<SettingsRecyclerViewCell, Unit> getListener() {
        Function1<? super SettingsRecyclerViewCell, Unit> function1 = this.listener;
        if (function1 != null) {
            return (Function1<SettingsRecyclerViewCell, Unit>) function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.cells.size();
    }

    // 0 header, 1 footer, 2 screens, 3 plain cell, 4 expandable cell
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.cells.get(position).getType()) {
            case HEADER:
                return 0;
            case FOOTER:
                return 1;
            case SCREENS:
                return 2;
            default:
                // Every other cell type is split by its expandable flag: an expandable type gives
                // 4 and any other gives 3. onBindViewHolder repeats this same isExpandable test to
                // choose its holder cast.
                return this.cells.get(position).getType().isExpandable() ? 4 : 3;
        }
    }

    /**
     * The branch is chosen from the cell type, not from the holder's view type. Each cast below
     * therefore holds only while this switch agrees with getItemViewType and onCreateViewHolder; a
     * mismatch fails with ClassCastException.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SettingsRecyclerViewCell value = this.cells.get(i);
        Intrinsics.checkNotNullExpressionValue(value, "cells[position]");
        SettingsRecyclerViewCell settingsRecyclerViewCell = value;
        switch (settingsRecyclerViewCell.getType()) {
            case HEADER:
                ((TextView) ((ConstraintViewHolder) viewHolder).binding.u).setText(settingsRecyclerViewCell.getTitle());
                return;
            case FOOTER:
                RootViewHolder rootViewHolder = (RootViewHolder) viewHolder;
                AppDependencies getFirebaseSettingsUseCase = this.firebaseSettingsUseCase;
                Intrinsics.checkNotNullParameter(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
                ((TextView) rootViewHolder.binding.versionTextView).setText("v3.2.1");
                Button button = (Button) rootViewHolder.binding.fireflyButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.fireflyButton");
                // A new click subscription is made every time a footer holder is bound. The last
                // argument to LinkClickListener, 0 here and 1 for the privacy text, is the only
                // thing that tells the two link handlers apart.
                ViewKt.clicks(button).subscribe(new LinkClickListener(rootViewHolder, getFirebaseSettingsUseCase, 0), fn.a_2.e, fn.a_2.c);
                TextView textView = (TextView) rootViewHolder.binding.termsAndConditionsTextView;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.termsAndConditionsTextView");
                ViewKt.clicks(textView).subscribe(new MultiCallback(rootViewHolder, getFirebaseSettingsUseCase), fn.a_2.e, fn.a_2.c);
                TextView textView2 = (TextView) rootViewHolder.binding.privacyPolicyTextView;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.privacyPolicyTextView");
                ViewKt.clicks(textView2).subscribe(new LinkClickListener(rootViewHolder, getFirebaseSettingsUseCase, 1), fn.a_2.e, fn.a_2.c);
                return;
            case SCREENS:
                DisclaimerCellViewHolder disclaimerCellViewHolder = (DisclaimerCellViewHolder) viewHolder;
                // getListener is read before optionsTapListener is checked, so when neither is set
                // the error names listener.
                Function1<SettingsRecyclerViewCell, Unit> listener = getListener();
                Function2<? super SettingsRecyclerViewCell, ? super SelectableOption, Unit> function2 = this.optionsTapListener;
                if (function2 != null) {
                    disclaimerCellViewHolder.bind(settingsRecyclerViewCell, listener, function2, this.isExpandedMode);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("optionsTapListener");
                    throw null;
                }
            default:
                // This is the same isExpandable test as in getItemViewType, so an expandable cell
                // arrives in a SettingsCellViewHolder and any other cell in a CardViewHolder.
                if (settingsRecyclerViewCell.getType().isExpandable()) {
                    SettingsCellViewHolder settingsCellViewHolder = (SettingsCellViewHolder) viewHolder;
                    Function1<SettingsRecyclerViewCell, Unit> listener2 = getListener();
                    Function2<? super SettingsRecyclerViewCell, ? super SelectableOption, Unit> function22 = this.optionsTapListener;
                    if (function22 != null) {
                        settingsCellViewHolder.bind(settingsRecyclerViewCell, listener2, function22, this.isExpandedMode);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("optionsTapListener");
                        throw null;
                    }
                } else {
                    boolean z = false;
                    CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                    Function1<SettingsRecyclerViewCell, Unit> listener3 = getListener();
                    // Holders are recycled, so the disabled state is reset to false on every bind
                    // rather than kept from an earlier cell.
                    cardViewHolder.setDisabled(false);
                    ImageView imageView = (ImageView) cardViewHolder.binding.rightImageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.rightImageView");
                    // 8 and 0 are View.GONE and View.VISIBLE. The right image shows only for the
                    // two types matched below; for any other type, such as BLUR, it is gone.
                    int i2 = 8;
                    switch (settingsRecyclerViewCell.getType()) {
                        case FACEBOOK:
                        case INSTAGRAM:
                            z = true;
                            break;
                    }
                    if (z) {
                        i2 = 0;
                    }
                    imageView.setVisibility(i2);
                    ((TextView) cardViewHolder.binding.titleTextView).setText(settingsRecyclerViewCell.getTitle());
                    ((TextView) cardViewHolder.binding.subtitleTextView).setText(settingsRecyclerViewCell.getSubtitle());
                    ImageView imageView2 = (ImageView) cardViewHolder.binding.iconImageView;
                    Integer iconResource = settingsRecyclerViewCell.getIconResource();
                    // A cell with no icon resource falls back to R.drawable.logo, so the icon view
                    // never keeps the image of an earlier cell that used this holder.
                    imageView2.setImageResource(iconResource != null ? iconResource.intValue() : R.drawable.logo);
                    if (settingsRecyclerViewCell.getType() == SettingsRecyclerViewCellType.PREMIUM_INFO) {
                        ((CardView) cardViewHolder.binding.root).setAlpha(0.5f);
                    }
                    // For these two types opacity follows the cell's flag:
                    // isBackgroundTransparent() true gives 0.5 and false gives 1.0.
                    if (settingsRecyclerViewCell.getType() == SettingsRecyclerViewCellType.BLUR || settingsRecyclerViewCell.getType() == SettingsRecyclerViewCellType.AUTOCHANGE_STATUS) {
                        ((CardView) cardViewHolder.binding.root).setAlpha(!settingsRecyclerViewCell.isBackgroundTransparent() ? 1.0f : 0.5f);
                    }
                    CardView cardView = (CardView) cardViewHolder.binding.root;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.root");
                    // Each tap on the card goes to a MultiCallback built from the listener and
                    // this cell. Like the footer subscriptions, this one is made anew on each
                    // bind.
                    ViewKt.clicks(cardView).subscribe(new MultiCallback(listener3, settingsRecyclerViewCell), fn.a_2.e, fn.a_2.c);
                    return;
                }
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the holder's
     * view itself. Types 0, 2 and anything above 3 reach the single return at the end, while types
     * 1 and 3 return from inside their lookup chains.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // If the title view lookup gives null, a NullPointerException is thrown carrying the
        // resource name of R.id.titleTextView.
        if (i == 0) {
            View inflate = i_2.e(viewGroup).inflate(R.layout.cell_settings_title, viewGroup, false);
            TextView textView = (TextView) i_2.c(inflate, R.id.titleTextView);
            if (textView != null) {
                viewHolder = new ConstraintViewHolder(new a0_2((ConstraintLayout) inflate, textView));
            } else {
                String resourceName = inflate.getResources().getResourceName(R.id.titleTextView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else if (i != 1) {
            if (i == 2) {
                viewHolder = new DisclaimerCellViewHolder(ExpandableCellBinding.inflate(i_2.e(viewGroup), viewGroup, false));
            } else if (i != 3) {
                // Reached for 4 and for any number not handled above, so an unexpected view type
                // still produces a SettingsCellViewHolder.
                viewHolder = new SettingsCellViewHolder(ExpandableCellBinding.inflate(i_2.e(viewGroup), viewGroup, false));
            } else {
                View inflate3 = i_2.e(viewGroup).inflate(R.layout.cell_settings, viewGroup, false);
                // i3 is set to each id just before its lookup, so the exception names the first
                // view that comes back null. For example, if the icon lookup fails, i3 holds
                // R.id.iconImageView and getResourceName reports that id. The layout root must be
                // a CardView for the cast in the binding.
                int i3 = R.id.disabledOverlayView;
                View overlayView = i_2.c(inflate3, R.id.disabledOverlayView);
                if (overlayView != null) {
                    i3 = R.id.iconImageView;
                    ImageView iconImageView = (ImageView) i_2.c(inflate3, R.id.iconImageView);
                    if (iconImageView != null) {
                        i3 = R.id.normalCellBottomBorder;
                        Space space = (Space) i_2.c(inflate3, R.id.normalCellBottomBorder);
                        if (space != null) {
                            i3 = R.id.rightImageView;
                            ImageView rightImageView = (ImageView) i_2.c(inflate3, R.id.rightImageView);
                            if (rightImageView != null) {
                                i3 = R.id.subtitleTextView;
                                TextView subtitleTextView = (TextView) i_2.c(inflate3, R.id.subtitleTextView);
                                if (subtitleTextView != null) {
                                    i3 = R.id.titleTextView;
                                    TextView titleTextView = (TextView) i_2.c(inflate3, R.id.titleTextView);
                                    if (titleTextView != null) {
                                        return new CardViewHolder(new CellSettingsBinding((CardView) inflate3, overlayView, iconImageView, space, rightImageView, subtitleTextView, titleTextView));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups in the chain above returns null.
                String resourceName3 = inflate3.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
        } else {
            View inflate2 = i_2.e(viewGroup).inflate(R.layout.cell_settings_info, viewGroup, false);
            // Same pattern as the plain cell: i2 tracks the id being looked up. If the privacy
            // policy view is absent, for example, its id is the one named in the exception.
            int i2 = R.id.fireflyButton;
            Button button = (Button) i_2.c(inflate2, R.id.fireflyButton);
            if (button != null) {
                i2 = R.id.privacyPolicyTextView;
                TextView textView2 = (TextView) i_2.c(inflate2, R.id.privacyPolicyTextView);
                if (textView2 != null) {
                    i2 = R.id.termsAndConditionsTextView;
                    TextView textView3 = (TextView) i_2.c(inflate2, R.id.termsAndConditionsTextView);
                    if (textView3 != null) {
                        i2 = R.id.versionTextView;
                        TextView textView4 = (TextView) i_2.c(inflate2, R.id.versionTextView);
                        if (textView4 != null) {
                            // The footer layout's root must be a ConstraintLayout for this cast,
                            // and all four views must have been found.
                            return new RootViewHolder(new SettingsInfoBinding((ConstraintLayout) inflate2, button, textView2, textView3, textView4));
                        }
                    }
                }
            }
            String resourceName2 = inflate2.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        return viewHolder;
    }
}
