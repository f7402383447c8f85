/*
 * Builds shared custom views and generated bindings under AppTheme and checks the rules they draw
 * by: the loader's message and hiding, the preview's aspect ratio, the types binding fields are
 * bound to, the picker's lock styling and taps, and a swiped card's fade. The picker rows are
 * created and bound by hand through its adapter rather than by laying out the RecyclerView.
 */
package art.splashy.splashy.commons.custom.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandableCellBinding;
import app.binding.MainBinding;
import app.binding.PriceCardBinding;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.multiple_choices_picker.CustomMultipleChoicesPicker;
import art.splashy.splashy.data.models.cells.SettingsZalvoroTimeIntervalOptions;
import art.splashy.splashy.data.models.firebase.SplashyTimeInterval;
import art.splashy.splashy.databinding.CellCustomMultipleSelectBinding;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ui.SelectableOption;

/** The shared views build from their layouts, and the rules they draw by. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    private Context context;

    @Before
    public void setUp() {
        // Every view here is built with this AppTheme wrapper over the application context.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void viewsAndBindingsFindEveryViewTheyLookUp() {
        LoaderView loader = new LoaderView(context, null);
        loader.setMessage("Saving");
        assertEquals("Saving", ((TextView) loader.binding.w).getText().toString());
        // hide sets the view GONE and also empties the message text.
        loader.hide();
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals("", ((TextView) loader.binding.w).getText().toString());

        new SocialLoginButton(context, null);

        // The preview photo takes the screen's width:height ratio.
        ZenlaVanView preview = new ZenlaVanView(context, null);
        // The ratio string is width:height in pixels; a 1080 by 1920 screen gives 1080:1920.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        assertEquals(width + ":" + height,
                ((ConstraintLayout.LayoutParams) preview.getImage().getLayoutParams()).dimensionRatio);

        // A price card holds its badge as a PercentageTriangleBinding.
        View card = LayoutInflater.from(context).inflate(R.layout.cell_premium_option, null, false);
        PriceCardBinding price = PriceCardBinding.bind(card);
        assertSame(card, price.getRoot());
        assertNotNull(((badge.PercentageTriangleBinding) price.roundBottomImageView).percentageTextView);

        LayoutInflater inflater = LayoutInflater.from(context);
        ExpandableCellBinding cell = ExpandableCellBinding.inflate(inflater, null, false);
        // The cell's picker is the custom picker class, not a plain RecyclerView.
        assertTrue(cell.pickerRecyclerView instanceof CustomMultipleChoicesPicker);
        assertNotNull(MainBinding.inflate(inflater).shuffleLoader);
    }

    @Test
    public void pickerLocksPremiumOptionsUntilPremiumIsUnlocked() {
        CustomMultipleChoicesPicker picker = new CustomMultipleChoicesPicker(context, null);
        ArrayList<SelectableOption> options = new ArrayList<>();
        // Per the asserts below, the arguments read as label, selected and premium-only: row 0 is
        // premium and unselected, row 1 premium and selected, and row 2 neither.
        options.add(new SettingsZalvoroTimeIntervalOptions("1 hour", false, true, new SplashyTimeInterval()));
        options.add(new SettingsZalvoroTimeIntervalOptions("1 day", true, true, new SplashyTimeInterval()));
        options.add(new SettingsZalvoroTimeIntervalOptions("1 week", false, false, new SplashyTimeInterval()));
        AtomicReference<SelectableOption> tapped = new AtomicReference<>();
        picker.setOptionsTapListener(option -> {
            tapped.set(option);
            return Unit.INSTANCE;
        });

        // With premium locked, row 0 shows the lock icon and dims its text to white50pct.
        picker.updateModels(options, false);
        CellCustomMultipleSelectBinding locked = bind(picker, 0);
        assertEquals(View.VISIBLE, locked.imageView.getVisibility());
        assertEquals(ContextCompat.getColor(context, R.color.white50pct), locked.textView.getCurrentTextColor());
        // A selected row never shows the lock, even while premium is locked.
        assertEquals(View.GONE, bind(picker, 1).imageView.getVisibility());
        // Row 2 is not premium-only, so it has no lock either.
        assertEquals(View.GONE, bind(picker, 2).imageView.getVisibility());

        // A second argument of true unlocks premium: the lock goes and the text turns white.
        picker.updateModels(options, true);
        CellCustomMultipleSelectBinding unlocked = bind(picker, 0);
        assertEquals(View.GONE, unlocked.imageView.getVisibility());
        assertEquals(ContextCompat.getColor(context, R.color.white), unlocked.textView.getCurrentTextColor());

        // The listener is checked after the main looper idles and receives the original option
        // object.
        unlocked.root.performClick();
        ShadowLooper.idleMainLooper();
        assertSame(options.get(0), tapped.get());
    }

    @Test
    public void swipedCardFadesOnlyBeyondTheThreshold() {
        SwipeableCardView card = new SwipeableCardView(context, null);
        card.layout(0, 0, 300, 400);
        // A 120 px threshold on the 400 px tall card laid out above.
        card.swipeThreshold = 120;
        card.setY(-100);
        card.updateAlpha();
        // Moved up 100, which is inside the threshold, the card stays fully opaque.
        assertEquals(1f, card.getAlpha(), 0.001f);
        // 1 - (260 - 120) / (400 - 120)
        card.setY(-260);
        card.updateAlpha();
        // 140 / 280 = 0.5, so at 260 up the card is half faded.
        assertEquals(0.5f, card.getAlpha(), 0.001f);
    }

    /**
     * Creates and binds one row's holder straight through the adapter, so a row can be inspected
     * without a layout pass.
     */
    private static CellCustomMultipleSelectBinding bind(CustomMultipleChoicesPicker picker, int position) {
        RecyclerView.Adapter adapter = picker.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(picker, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((CustomMultipleChoicesPicker.CustomMultipleChoicesPickerAdapter.OptionViewHolder) holder).getBinding();
    }
}
