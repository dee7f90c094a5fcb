/*
 * Shows one row per report summary group, splitting each group label into an embossing name and a
 * card number, and prints the row's quantity, net, VAT and gross totals as plain text. The
 * fragment creates it with an empty list and then calls update to swap in the fetched rows.
 */
package com.obravio.velocity.views.fragments.reports.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obravio.velocity.R
import com.obravio.velocity.models.reports.ReportSummaryItem

class ReportSummaryAdapter(private var items: ArrayList<ReportSummaryItem>,
                           private val context: Context) : RecyclerView.Adapter<ReportSummaryAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emboss: TextView = view.findViewById(R.id.embossing)
        val cardNumber: TextView = view.findViewById(R.id.card_number)
        val quantity: TextView = view.findViewById(R.id.quantitiy)
        val net: TextView = view.findViewById(R.id.net)
        val vat: TextView = view.findViewById(R.id.vat)
        val gross: TextView = view.findViewById(R.id.gross)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(this.context)
                    .inflate(R.layout.list_report_summary, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Rows are recycled, so the card number is cleared first; otherwise a label without a card
        // number would keep the number from the row bound here before.
        holder.cardNumber.text = ""

        var cardNumber = ""

        if (item.summaryGroupLabel.contains("(Card No: ")) {
            val index = item.summaryGroupLabel.indexOf("(Card No: ")
            if (item.summaryGroupLabel.contains(")")){
                val endIndex = item.summaryGroupLabel.lastIndexOf(")")
                // Needs at least one character between the prefix and the last ")", which also
                // skips labels whose last ")" comes before the prefix. For "A - B (Card No: 1234)"
                // the text taken is " 1234", with the space after the colon, because only the 9
                // characters of "(Card No:" are skipped.
                if (endIndex > index + ("(Card No:".count())) {
                    cardNumber = item.summaryGroupLabel.substring(index + "(Card No:".length, endIndex)
                    holder.cardNumber.text = cardNumber
                }
            }
        }

        // The embossing is the text before the first " - "; for the label above that is "A".
        // Labels without " - " are shown whole.
        if (item.summaryGroupLabel.contains(" - ")) {
            val index = item.summaryGroupLabel.indexOf(" - ")
            holder.emboss.text = item.summaryGroupLabel.substring(0, index)
        } else {
            holder.emboss.text = item.summaryGroupLabel
        }
        holder.quantity.text = item.total_qty.toString()
        holder.net.text = item.total_net.toString()
        holder.vat.text = item.total_vat.toString()
        holder.gross.text = item.total_gross.toString()
    }

    fun update(newItems: ArrayList<ReportSummaryItem>) {
        this.items = newItems
        notifyDataSetChanged()
    }
}
