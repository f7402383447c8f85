/*
 * Binds one SettingsRecyclerViewCell into an expandable card: title, subtitle and icon, an up/down
 * arrow, and an options picker shown only when the cell is selected and expandable. Taps on the
 * card go through an Rx click stream to a SendEventTask built with this holder, the cell and
 * cellClicked. Taps on picker options go to onOptionTapped, which updates the selection flags,
 * stores a new list on the cell, refreshes the picker and then reports the tap through
 * optionSelected. DisclaimerCellViewHolder extends this by calling bind first and adjusting its
 * own view afterwards.
 */
package settings.cells;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.multiple_choices_picker.CustomMultipleChoicesPicker;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;

import bf.KotlinIntrinsics;

import ui.SelectableOption;

import functions.DefaultErrorHandler;

import app.ui.ViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import app.firestore.SendEventTask;

import app.binding.ExpandableCellBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public class SettingsCellViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Shared with subclasses, and read by onOptionTapped to refresh the picker of the holder
     * passed to it.
     */
    public final ExpandableCellBinding binding;

    public SettingsCellViewHolder(ExpandableCellBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }

    public void bind(final SettingsRecyclerViewCell settingsCell,
            Function1<? super SettingsRecyclerViewCell, Unit> cellClicked,
            final Function2<? super SettingsRecyclerViewCell, ? super SelectableOption, Unit> optionSelected,
            final boolean isPremium) {
        ((TextView) this.binding.titleTextView).setText(settingsCell.getTitle());
        ((TextView) this.binding.subtitleTextView).setText(settingsCell.getSubtitle());
        ((ImageView) this.binding.iconImageView).setImageResource(settingsCell.getIconResource() != null ? settingsCell.getIconResource().intValue() : R.drawable.logo);
        // 1 when the cell is selected and its type is expandable, else 0; it drives both picker
        // visibility and arrow direction.
        int expanded = ((settingsCell.isSelected() && settingsCell.getType().isExpandable()) ? 1 : 0);
        CustomMultipleChoicesPicker customMultipleChoicesPicker = (CustomMultipleChoicesPicker) this.binding.pickerRecyclerView;
        customMultipleChoicesPicker.setVisibility(expanded != 0 ? 0 : 8);
        ((ImageView) this.binding.arrowImageView).setImageResource(expanded != 0 ? R.drawable.up : R.drawable.down);
        // A cell flagged with a transparent background is drawn at alpha 0.5, every other cell
        // fully opaque.
        final boolean hasOpaqueBackground = !settingsCell.isBackgroundTransparent();
        ((CardView) this.binding.root).setAlpha(hasOpaqueBackground ? 1.0f : 0.5f);
        ((CustomMultipleChoicesPicker) this.binding.pickerRecyclerView).setOptionsTapListener(option ->
                onOptionTapped(optionSelected, settingsCell, this, isPremium, (SelectableOption) option));
        ((CustomMultipleChoicesPicker) this.binding.pickerRecyclerView).updateModels(settingsCell.getOptions(), isPremium);
        CardView cardView = (CardView) this.binding.root;
        // Card clicks are handed to SendEventTask, and stream errors go to the shared default
        // handler.
        ViewKt.clicks(cardView).subscribe(new SendEventTask(this, settingsCell, cellClicked), DefaultErrorHandler.ON_ERROR, DefaultErrorHandler.EMPTY_ACTION);
    }

    /**
     * Runs on each option tap. A premium option tapped by a non-premium user leaves every option
     * unchanged, but the tap is still reported to optionSelected.
     */
    private static Unit onOptionTapped(Function2<? super SettingsRecyclerViewCell, ? super SelectableOption, Unit> optionSelected,
            SettingsRecyclerViewCell settingsCell, SettingsCellViewHolder viewHolder, boolean isPremium, SelectableOption selectedOption) {
        // Premium options can only be changed by premium users
        if (isPremium || !selectedOption.isPremiumOption()) {
            ArrayList<SelectableOption> list;
            // Multiple-choice cells toggle the tapped option; single-choice cells select it and
            // clear every other option.
            if (settingsCell.getType().isMultipleChoiceEnabled()) {
                ArrayList<SelectableOption> options = settingsCell.getOptions();
                // Counts the options selected before this tap changes anything, so the rule below
                // sees the starting state.
                int selectedCount = 0;
                if (!options.isEmpty()) {
                    Iterator<SelectableOption> iterator = options.iterator();
                    while (iterator.hasNext()) {
                        // This check can only trip if the count wraps past Integer.MAX_VALUE.
                        if (iterator.next().isSelected() && ++selectedCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                Iterable<SelectableOption> currentOptions = settingsCell.getOptions();
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentOptions, 10));
                for (SelectableOption optionInSettingsCell : currentOptions) {
                    // Options are matched by title, so all options sharing the tapped title change
                    // together. Example: with A selected and B not, tapping A gives count 1 and A
                    // stays selected. With A and B both selected, tapping A gives count 2 and A is
                    // cleared. Tapping an unselected option always selects it.
                    if (KotlinIntrinsics.areEqual(optionInSettingsCell.getTitle(), selectedOption.getTitle())) {
                        // The last selected option cannot be deselected
                        optionInSettingsCell.setSelected(selectedCount == 1 || !optionInSettingsCell.isSelected());
                    }
                    list.add(optionInSettingsCell);
                }
            } else {
                Iterable<SelectableOption> currentOptions = settingsCell.getOptions();
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentOptions, 10));
                for (SelectableOption optionInSettingsCell : currentOptions) {
                    // Only options whose title matches the tapped one end up selected, even if
                    // none was selected before.
                    optionInSettingsCell.setSelected(KotlinIntrinsics.areEqual(optionInSettingsCell.getTitle(), selectedOption.getTitle()));
                    list.add(optionInSettingsCell);
                }
            }
            // The option objects were changed in place; a fresh list copy is then set on the cell,
            // and the picker is refreshed from it.
            settingsCell.setOptions(new ArrayList<>(list));
            ((CustomMultipleChoicesPicker) viewHolder.binding.pickerRecyclerView).updateModels(settingsCell.getOptions(), isPremium);
        }
        // Reached on every tap, including a premium option rejected for a non-premium user.
        optionSelected.invoke(settingsCell, selectedOption);
        return Unit.INSTANCE;
    }
}
