/*
 * Adds a disclaimer text beneath an expanded settings cell. The parent bind runs first and fills
 * the title, subtitle, icon, picker and click handling. Then the disclaimer's visibility follows
 * the same selected-and-expandable rule the parent uses for the picker. Its text is filled only
 * when the manufacturer check passes, and it is hidden otherwise.
 */
package settings.cells;

import android.view.View;
import android.os.Build;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;

import ui.SelectableOption;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.binding.ExpandableCellBinding;

import kotlin.Unit;

public final class DisclaimerCellViewHolder extends SettingsCellViewHolder {
    public final ExpandableCellBinding disclaimerBinding;

    public DisclaimerCellViewHolder(ExpandableCellBinding disclaimerBinding) {
        super(disclaimerBinding);
        this.disclaimerBinding = disclaimerBinding;
    }

    @Override
    public void bind(SettingsRecyclerViewCell settingsCell,
            Function1<? super SettingsRecyclerViewCell, Unit> cellClicked,
            Function2<? super SettingsRecyclerViewCell, ? super SelectableOption, Unit> optionSelected,
            boolean isPremium) {
        super.bind(settingsCell, cellClicked, optionSelected, isPremium);
        // 1 only when the cell is selected and its type is expandable, so a selected but
        // non-expandable cell stays collapsed.
        int expanded = ((settingsCell.isSelected() && settingsCell.getType().isExpandable()) ? 1 : 0);
        TextView textView = (TextView) this.disclaimerBinding.disclaimerTextView;
        // 0 and 8 are View.VISIBLE and View.GONE.
        textView.setVisibility(expanded != 0 ? 0 : 8);
        // A collapsed cell keeps the text hidden and skips the manufacturer check entirely.
        if (expanded == 0) {
            return;
        }
        // The disclaimer text is only shown on Xiaomi devices
        String manufacturer = Build.MANUFACTURER;
        if (ro.i_2.u(manufacturer, "Xiaomi", true)) {
            ((TextView) this.disclaimerBinding.disclaimerTextView).setText(((CardView) this.disclaimerBinding.root).getContext().getString(R.string.settings_screen_xiaomi_disclaimer));
            return;
        }
        // On any other device the text is hidden again even though the cell is expanded, so the
        // expanded cell shows the picker without a disclaimer.
        TextView textView2 = (TextView) this.disclaimerBinding.disclaimerTextView;
        textView2.setVisibility(View.GONE);
    }
}
