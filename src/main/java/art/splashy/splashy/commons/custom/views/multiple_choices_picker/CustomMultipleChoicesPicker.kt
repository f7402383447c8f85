/*
 * A non-scrolling vertical list that shows selectable options as styled rows, and shows
 * SettingsZalvoroScreenOptions items as buttons. Callers push data through updateModels together
 * with a premium flag, and install a tap handler through setOptionsTapListener. Both calls reach
 * the nested adapter, which holds the list, the flag and the listener that every row's click
 * subscription reports to.
 */
package art.splashy.splashy.commons.custom.views.multiple_choices_picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import art.splashy.splashy.R
import art.splashy.splashy.data.models.cells.SettingsZalvoroScreenOptions
import art.splashy.splashy.databinding.CellCustomButtonSelectBinding
import art.splashy.splashy.databinding.CellCustomMultipleSelectBinding
import ui.ItemSpacingDecoration
import ui.SelectableOption

class CustomMultipleChoicesPicker: RecyclerView {

    /**
     * The adapter is created with an empty list and a no-op listener, so the lateinit listener is
     * set before any row can be tapped.
     */
    constructor(context : Context, attrs: AttributeSet?): super(context, attrs) {
        addItemDecoration(ItemSpacingDecoration())
        // Scrolling is disabled on both axes, so this view never scrolls its own rows.
        layoutManager = object: LinearLayoutManager(context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        adapter = CustomMultipleChoicesPickerAdapter(arrayListOf()).apply {
            listener = { }
        }
    }

    /**
     * The adapter's existing list is cleared and refilled in place rather than replaced, then
     * every row is rebound with the new premium flag.
     */
    fun updateModels(models: java.util.ArrayList<SelectableOption>, premiumUnlocked : Boolean) {
        (adapter as CustomMultipleChoicesPickerAdapter).apply {
            this.list.run {
                clear()
                addAll(models)
            }
            this.premiumUnlocked = premiumUnlocked
            notifyDataSetChanged()
        }
    }

    /**
     * Click subscriptions call the listener property when a tap happens, so a listener set here
     * also applies to rows that were already bound.
     */
    fun setOptionsTapListener(optionsTapListener: (SelectableOption) -> Unit) {
        (adapter as CustomMultipleChoicesPickerAdapter).listener = optionsTapListener
    }

    /**
     * The layout resource IDs are used as the view type numbers, so getItemViewType and
     * onCreateViewHolder must stay in step.
     */
    class CustomMultipleChoicesPickerAdapter(var list: ArrayList<SelectableOption>, var premiumUnlocked: Boolean = false): Adapter<RecyclerView.ViewHolder>() {

        class OptionViewHolder(binding: CellCustomMultipleSelectBinding): RecyclerView.ViewHolder(binding.root) {

            companion object {

                const val VIEW_TYPE = 0

            }

            val binding = binding

        }

        class ButtonViewHolder(binding: CellCustomButtonSelectBinding): RecyclerView.ViewHolder(binding.root) {

            val binding = binding

            companion object {

                const val VIEW_TYPE = 0

            }

        }

        lateinit var listener: (SelectableOption) -> Unit

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.cell_custom_button_select -> ButtonViewHolder(CellCustomButtonSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> OptionViewHolder(CellCustomMultipleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * For example, a SettingsZalvoroScreenOptions item gets R.layout.cell_custom_button_select
         * and is inflated as a ButtonViewHolder. Every other option gets the multiple-select cell.
         */
        override fun getItemViewType(position: Int): Int {
            return when (list[position]) {
                is SettingsZalvoroScreenOptions -> R.layout.cell_custom_button_select
                else -> R.layout.cell_custom_multiple_select
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is OptionViewHolder) {
                val option = list[position]
                holder.binding.textView.text = option.title
                when {
                    // A selected row always hides the image, even when it is a locked premium
                    // option.
                    option.isSelected -> {
                        with (holder.binding.root) {
                            background = ContextCompat.getDrawable(context, R.drawable.background_white_rounded_5dp_corners)
                        }
                        holder.binding.textView.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
                        holder.binding.imageView.visibility = View.GONE
                    }
                    else -> {
                        holder.binding.root.run {
                            background = ContextCompat.getDrawable(context, R.drawable.background_5pctwhite_rounded_5dp_corners)
                        }
                        // An option counts as locked only when it is premium and premium is not
                        // unlocked. For example, with premiumUnlocked false a premium row gets
                        // white50pct text and a visible image. With premiumUnlocked true the same
                        // row gets white text and no image.
                        val isPremiumOption = option.isPremiumOption
                        val textColor = ContextCompat.getColor(holder.binding.root.context, when {
                            isPremiumOption && !premiumUnlocked -> R.color.white50pct
                            else -> R.color.white
                        })
                        holder.binding.textView.setTextColor(textColor)
                        holder.binding.imageView.visibility = when {
                            isPremiumOption && !premiumUnlocked -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                }
                // Each tap on the row passes the option captured at bind time to the current
                // listener.
                RxView.clicks(holder.binding.root).subscribe {
                    listener(option)
                }
            } else if (holder is ButtonViewHolder) {
                // This cast holds because getItemViewType gives the button layout only to
                // SettingsZalvoroScreenOptions items.
                val options = list[position] as SettingsZalvoroScreenOptions
                // Button items show only their title. Selection and premium styling apply only to
                // option rows.
                holder.binding.button.text = options.title
                // Taps are taken from the button rather than the cell root, unlike option rows.
                RxView.clicks(holder.binding.button).subscribe {
                    listener(options)
                }
            }
        }

    }

}
