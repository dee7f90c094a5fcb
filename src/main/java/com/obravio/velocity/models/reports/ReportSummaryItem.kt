/*
 * One summary row holding quantity, net, VAT and gross totals, with its currency strings and group
 * label.
 */
package com.obravio.velocity.models.reports

data class ReportSummaryItem(
    val currency_list: ArrayList<String> = arrayListOf(),
    val total_qty: Double = 0.0,
    val total_net: Double = 0.0,
    val total_vat: Double = 0.0,
    val total_gross: Double = 0.0,
    val summaryGroupLabel: String = ""
)
