/*
 * Lists fuel cards grouped under header rows and keeps checkbox selection directly on the FuelCard
 * items. Rows with isHeader set use the header layout and show the card holder with a hidden,
 * inert checkbox; other rows show brand, colour chip and pan. A click on a card's checkbox flips
 * its selected flag and reports through onItemClick whether any non-header card is now selected.
 * update swaps in a whole new list, and allItems returns that same list so callers read the edited
 * flags.
 */
package com.obravio.velocity.views.fragments.reports.individualcards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.R
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.views.customcomponents.BaseViewHolder
import com.obravio.velocity.views.customcomponents.RoundedRectangle

class IndividualDriversListAdapter (private var items: ArrayList<FuelCard>, private val context: Context) : RecyclerView.Adapter<BaseViewHolder<FuelCard>>() {
    /**
     * Receives true while at least one non-header card is selected; the fragment uses it to enable
     * its done button.
     */
    var onItemClick: ((Boolean) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list falls back to the card type 0.
        if (items.size > position) {
            val item = items[position]
            if (item.isHeader) {
                return 1
            }
        }

        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FuelCard> {
        when (viewType) {
            1 -> {
                val holder: View = LayoutInflater.from(context).inflate(R.layout.list_vehicle_driver_header, parent, false)
                return HeaderViewHolder(holder)
            } else -> {
                val holder: View = LayoutInflater.from(context).inflate(R.layout.list_vehicle_driver_item, parent,false)
                return CardViewHolder(holder)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun update(newItems: ArrayList<FuelCard>) {
        items = newItems
        // Redraws every row, as no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FuelCard>, position: Int) {
        val item = items[position]
        if (item.isHeader) {
            (holder as HeaderViewHolder).cardHolder.text = item.card_holder
            holder.selected.isChecked = item.selected
            holder.selected.visibility = View.INVISIBLE
            // Puts a listener that does nothing on the hidden header checkbox, so header selection
            // is never changed from the row.
            holder.selected.setOnCheckedChangeListener{_,_ ->
                // cant uncheck head
            }
        } else {
            (holder as CardViewHolder).cardBrand.text = item.brand_display_name
            holder.cardBrand.background = RoundedRectangle(item.brand_colour)
            holder.pan.text= item.pan
            // Checked state is set through setChecked while selection is handled by a click
            // listener, so restoring state on a reused row does not flip the item's flag.
            holder.selected.isChecked = item.selected
            holder.selected.setOnClickListener {
                item.selected = !item.selected
                // Recounts across the whole list, e.g. unchecking the only checked card leaves the
                // filter empty and passes false.
                val selectedItems = items.filter { it.selected && !it.isHeader }
                onItemClick?.invoke(selectedItems.isNotEmpty())
            }
        }
    }

    fun allItems(): ArrayList<FuelCard> {
        return items
    }

    /**
     * Holds the name label and checkbox of a header row.
     */
    inner class HeaderViewHolder(item: View) : BaseViewHolder<FuelCard>(item) {
        val cardHolder: TextView = item.findViewById<TextView>(R.id.driver_vehicle_name)
        val selected: CheckBox = item.findViewById<CheckBox>(R.id.selected_checkbox)

        override fun bind(item: FuelCard) {
        }
    }

    /**
     * Holds the brand chip, pan label and checkbox of a card row.
     */
    inner class CardViewHolder(item: View) : BaseViewHolder<FuelCard>(item) {
        val cardBrand: TextView = item.findViewById<TextView>(R.id.card_brand)
        val pan: TextView = item.findViewById<TextView>(R.id.card_pan)
        val selected: CheckBox = item.findViewById<CheckBox>(R.id.selected_checkbox)

        override fun bind(item: FuelCard) {
        }
    }
}
