/*
 * Renders a flat list of `FuelCard` entries in which header entries show a name and checkbox, and
 * the other entries show a brand badge and PAN. `getItemViewType` marks headers as 1 and cards as
 * 0. `onCreateViewHolder` picks the layout from that type, and `onBindViewHolder` casts the holder
 * to match. Header taps flip `selected` on the item object itself and report through
 * `onItemClick`. `update` and `allItems` share one list reference with the caller, so changes made
 * here are visible to whoever passed the list in.
 */
package com.obravio.velocity.views.fragments.reports.vehicledriver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.R
import com.obravio.velocity.database.entities.FuelCard
import com.obravio.velocity.services.LoggingService
import com.obravio.velocity.views.customcomponents.BaseViewHolder
import com.obravio.velocity.views.customcomponents.RoundedRectangle

class VehicleDriverListAdapter(private var items: ArrayList<FuelCard>, private val context: Context) :
    RecyclerView.Adapter<BaseViewHolder<FuelCard>>() {
    /**
     * Called with true when at least one header is selected after a header tap.
     */
    var onItemClick: ((Boolean) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A position past the end falls through to the card type 0.
        if(items.size > position) {
            if (items[position]?.isHeader == true) {
                return 1
            }
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FuelCard> {
        // Type 1 comes from `getItemViewType` for header entries.
        if (viewType == 1) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.list_vehicle_driver_header, parent, false)
            return HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.list_vehicle_driver_item, parent, false)
            return CardViewHolder(view)
        }
    }

    override fun getItemCount() = items.size

    fun update(newItems: ArrayList<FuelCard>) {
        LoggingService.sharedService.Log("Updating Adapter")
        // Keeps the caller's list itself rather than a copy, so `allItems` later returns that same
        // instance.
        this.items = newItems
        // Redraws every row, since nothing tracks which entries changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FuelCard>, position: Int) {
        val item = items[position] ?: return
        if (item.isHeader) {
            LoggingService.sharedService.Log("Updating Header $position - selected = ${item.selected}")
            // The cast holds because header positions got a `HeaderViewHolder` through view type
            // 1.
            val castedHolder = holder as HeaderViewHolder
            castedHolder.cardHolder.text = item.card_holder
            castedHolder.selected.isChecked = item.selected
            // The listener is set again on every bind, so a recycled row always toggles the item
            // now at its position.
            castedHolder.selected.setOnClickListener {
                // Only the header's flag changes here; the cards below it keep their flags until
                // the list is processed again.
                item.selected = !item.selected
                // For example, with two headers where the tapped one has just been cleared and the
                // other is still selected, this gives true.
                val state = items.filter { it1 -> it1.selected && it1.isHeader }.isNotEmpty()
                onItemClick?.invoke(state)
            }
        } else {
            LoggingService.sharedService.Log("Updating Card $position - selected = ${item.selected}")
            val castedHolder = holder as CardViewHolder
            castedHolder.cardBrand.text = item.brand_display_name
            castedHolder.cardBrand.background = RoundedRectangle(item.brand_colour)
            castedHolder.pan.text = item.pan
            // Card checkboxes stay hidden, though their checked state still mirrors
            // `item.selected`.
            castedHolder.selected.visibility = View.INVISIBLE
            castedHolder.selected.isChecked = item.selected
        }
    }

    /**
     * Returns the live list, so callers see header toggles without another update.
     */
    fun allItems(): ArrayList<FuelCard> {
        return this.items
    }

    inner class CardViewHolder(view: View) : BaseViewHolder<FuelCard>(view) {
        val cardBrand: TextView = view.findViewById(R.id.card_brand)
        val pan: TextView = view.findViewById(R.id.card_pan)
        val selected: CheckBox = view.findViewById(R.id.selected_checkbox)

        /**
         * All binding is done in `onBindViewHolder`, so this does nothing.
         */
        override fun bind(item: FuelCard) {
        }
    }

    inner class HeaderViewHolder(view: View) : BaseViewHolder<FuelCard>(view) {
        val cardHolder: TextView = view.findViewById(R.id.driver_vehicle_name)
        val selected: CheckBox = view.findViewById(R.id.selected_checkbox)

        override fun bind(item: FuelCard) {
        }
    }
}
