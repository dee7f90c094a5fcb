/*
 * Binds a list of fuel cards to list_card_stop rows, showing holder, network, number, and either
 * the expiry date or a red on-stop label. The whole list is swapped through update. Each row tap
 * finds the card in the current list and passes it to onItemClick.
 */
package com.obravio.velocity.views.fragments.managecards.stopcards

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obravio.velocity.R
import com.obravio.velocity.database.entities.FuelCard

class StopCardsAdapter(private var items: ArrayList<FuelCard>, private val context: Context): RecyclerView.Adapter<StopCardsAdapter.ViewHolder>() {

    /**
     * Set by the owner after construction; taps are ignored while it is null.
     */
    var onItemClick: ((FuelCard)->Unit)? = null

    val allItems: ArrayList<FuelCard>
        get() { return items }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_card_stop, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list reference rather than its contents and redraws every row, so later reads
     * use the caller's list.
     */
    fun update(newItems: ArrayList<FuelCard>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.cardName.text = item.card_holder
        holder.network.text = item.brand_display_name
        holder.cardNumber.text = item.pan
        // A card being stopped shows the on-stop label in red in place of its expiry. The else
        // branch resets the colour because a recycled row keeps the previous row's styling.
        if (item.stopping) {
            holder.expiryDate.setText(R.string.on_stop)
            holder.expiryDate.setTextColor(Color.RED)
        } else {
            holder.expiryDate.text = item.expiry_date
            holder.expiryDate.setTextColor(ContextCompat.getColor(context, R.color.header_value))
        }
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is -1 while the row has no bound position, so the indices check
                // keeps taps made during updates from indexing out of range.
                if (items.indices.contains(this.adapterPosition)) onItemClick?.invoke(items[this.adapterPosition])
            }
        }

        val cardName: TextView = view.findViewById(R.id.card_name)
        val network: TextView = view.findViewById(R.id.network)
        val cardNumber: TextView = view.findViewById(R.id.card_number)
        val expiryDate: TextView = view.findViewById(R.id.expires)
    }
}
