/*
 * Shows fuel cards as rows of holder name, brand, card number and expiry, and reports a tapped
 * card through onItemClick. update() swaps the whole list and every row redraws. The click handler
 * reads the current list when the row is tapped, not a copy bound to the row.
 */
package com.obravio.velocity.views.fragments.managecards.pinreminder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.database.entities.FuelCard

class PinReminderAdapter(
    private var items:ArrayList<FuelCard>,
    private val context:Context
):RecyclerView.Adapter<PinReminderAdapter.ViewHolder>() {

    /**
     * Null until a caller assigns it; while it is null, taps are ignored.
     */
    var onItemClick:((FuelCard)->Unit)?=null

    inner class ViewHolder(view:View):RecyclerView.ViewHolder(view) {
        val cardName=view.findViewById<TextView>(R.id.card_name)
        val network=view.findViewById<TextView>(R.id.network)
        val cardNumber=view.findViewById<TextView>(R.id.card_number)
        val expiryDate=view.findViewById<TextView>(R.id.expires)

        init {
            itemView.setOnClickListener {
                // The list is read at tap time, so after update() a tap resolves against the
                // newest list; -1 (during layout changes) is dropped.
                if (items.indices.contains(adapterPosition)) onItemClick?.invoke(items[adapterPosition])
            }
        }
    }

    /**
     * Keeps the passed list itself rather than a copy. notifyDataSetChanged rebinds every visible
     * row, so rows change without per-item animations.
     */
    fun update(newItems:ArrayList<FuelCard>){
        this.items=newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates against the parent with attachToRoot false, so RecyclerView can attach the row
        // itself.
        val view= LayoutInflater.from(context).inflate(R.layout.list_card_pin,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card=items[position]
        holder.cardName.text=card.card_holder
        holder.network.text=card.brand_display_name
        holder.cardNumber.text=card.pan
        holder.expiryDate.text=card.expiry_date
    }

}
