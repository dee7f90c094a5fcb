/*
 * Lists a report's transactions as a mix of header, transaction, total and footer rows, each with
 * its own layout. getItemViewType turns each item's itemType into a view type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then casts the
 * holder back by the same item type and fills in its text. Footer rows report clicks through
 * onItemClick, and update replaces the whole list.
 */
package com.obravio.velocity.views.fragments.reports.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.extensions.toCurrencyString
import com.obravio.velocity.extensions.toTwoPlaceDoubleString
import com.obravio.velocity.models.reports.ItemType
import com.obravio.velocity.models.reports.ReportTransactionItem
import com.obravio.velocity.services.LoggingService
import com.obravio.velocity.views.customcomponents.BaseViewHolder

class ReportTransactionAdapter(private var items: ArrayList<ReportTransactionItem>,
                               private val context: Context) : RecyclerView.Adapter<BaseViewHolder<ReportTransactionItem>>() {

    /**
     * Read only when a footer is clicked, so it may be set after rows already exist; while it is
     * null, clicks do nothing.
     */
    var onItemClick: ((ReportTransactionItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list falls back to the header view type.
        if (this.items.size > position) {
            this.items[position]?.let {
                return it.itemType.itemIndex
            }
        }
        return ItemType.Header.itemIndex
    }

    inner class ItemViewHolder(view: View) : BaseViewHolder<ReportTransactionItem>(view) {
        val date: TextView = view.findViewById(R.id.date)
        val quantity: TextView = view.findViewById(R.id.quantitiy)
        val net: TextView = view.findViewById(R.id.net)
        val vat: TextView = view.findViewById(R.id.vat)
        val gross: TextView = view.findViewById(R.id.gross)

        override fun bind(item: ReportTransactionItem) {

        }
    }

    inner class HeaderViewHolder(view: View) : BaseViewHolder<ReportTransactionItem>(view) {
        val cardHolder: TextView = view.findViewById(R.id.card_holder)
        val pan: TextView = view.findViewById(R.id.pan)
        val cardNumber: TextView = view.findViewById(R.id.card_number)

        override fun bind(item: ReportTransactionItem) {

        }
    }

    inner class FooterViewHolder(view: View) : BaseViewHolder<ReportTransactionItem>(view) {
        init {
            // A footer carries no item of its own, so the callback gets a newly built
            // ReportTransactionItem rather than the bound row.
            itemView.setOnClickListener { onItemClick?.invoke(ReportTransactionItem()) }
        }
        override fun bind(item: ReportTransactionItem) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ReportTransactionItem> {
        when(viewType) {
            ItemType.Header.itemIndex -> return HeaderViewHolder(LayoutInflater.from(this.context)
                    .inflate(R.layout.list_report_transaction_header, parent, false))
            ItemType.Footer.itemIndex -> return FooterViewHolder(LayoutInflater.from(this.context)
                    .inflate(R.layout.list_report_transaction_footer, parent, false))
            // Totals reuse ItemViewHolder with their own layout, so that layout needs the same
            // view IDs as the transaction row. Any view type not matched here gets the plain
            // transaction layout.
            ItemType.Total.itemIndex -> return ItemViewHolder(LayoutInflater.from(this.context)
                    .inflate(R.layout.list_report_transaction_total, parent, false))
        }
        return ItemViewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.list_report_transaction_item, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<ReportTransactionItem>, position: Int) {
        val item = items[position]

        // The casts below hold because onCreateViewHolder built the holder from this same item
        // type: headers get HeaderViewHolder, while totals and all other types get ItemViewHolder.
        when (item.itemType) {
            ItemType.Header -> {
                val headerHolder = holder as HeaderViewHolder
                headerHolder.cardHolder.text = item.embossing
                headerHolder.pan.text = item.pan_no
                headerHolder.cardNumber.text = item.card_no
            }
            // Footers have nothing to fill in; only the log line is written.
            ItemType.Footer -> {
                LoggingService.sharedService.Log("Adding footer")
            }
            else -> { //Includes Items and Totals
                LoggingService.sharedService.Log("Displaying transaction: $item")

                val itemHolder = holder as ItemViewHolder
                itemHolder.quantity.text = item.quantity.toTwoPlaceDoubleString()
                itemHolder.gross.text = item.gross.toCurrencyString(item.currency, "-")
                itemHolder.vat.text = item.vat.toTwoPlaceDoubleString("-")
                itemHolder.net.text = item.net.toTwoPlaceDoubleString("-")

                if (item.itemType == ItemType.Total) {
                    itemHolder.date.setText(R.string.total)
                } else {
                    // Every "-" in date_time becomes "/"; total rows show the total string instead
                    // of a date.
                    itemHolder.date.text = item.date_time.replace("-", "/")
                }
            }
        }
    }

    /**
     * Keeps the given list itself and redraws every row, as no finer change notification is sent.
     */
    fun update(newItems: ArrayList<ReportTransactionItem>) {
        this.items = newItems
        notifyDataSetChanged()
    }
}
