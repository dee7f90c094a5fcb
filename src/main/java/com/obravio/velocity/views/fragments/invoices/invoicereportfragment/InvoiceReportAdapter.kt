/*
 * Shows invoice report rows in a RecyclerView, each with its date, invoice number and amount
 * formatted in the invoice's own currency. A tapped row's item goes to onItemClick. The whole list
 * is swapped through update(), which redraws every row, and the ViewHolder reads from whatever
 * list the adapter holds when a tap happens.
 */
package com.obravio.velocity.views.fragments.invoices.invoicereportfragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.extensions.toCurrencyString
import com.obravio.velocity.models.invoices.InvoiceReportItem

class InvoiceReportAdapter(
    private var items: ArrayList<InvoiceReportItem>,
    private val context: Context,
) : RecyclerView.Adapter<InvoiceReportAdapter.ViewHolder>() {

    /**
     * Set by the owning fragment after construction; while it is null, taps are ignored.
     */
    var onItemClick: ((InvoiceReportItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.list_invoice_report, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    /**
     * Keeps the caller's list rather than a copy, so the caller and the adapter share it.
     */
    fun update(newItems: ArrayList<InvoiceReportItem>) {
        items = newItems
        // Redraws every row, since no finer change information is available.
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.invoice_date)
        val invoiceNumber: TextView = view.findViewById(R.id.invoice_number)
        val total: TextView = view.findViewById(R.id.invoice_total)

        init {
            itemView.setOnClickListener {
                // Looks the item up when the tap happens, so a tap after update() reports the
                // row's current invoice; a tap while the list updates (position -1) is dropped.
                if (items.indices.contains(adapterPosition)) onItemClick?.invoke(items[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Each dash in the stored date becomes a slash for display.
        holder.date.text = item.invoice_date.replace("-", "/")
        holder.invoiceNumber.text = item.invoice_no
        holder.total.text = item.invoice_amount.toCurrencyString(item.invoice_currency)
    }
}
