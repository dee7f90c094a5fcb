/*
 * Holds a report summary as a list of sub-total items plus one totals item.
 */
package com.obravio.velocity.models.reports

import java.util.ArrayList

data class ReportSummaryModel(
    val sub_totals: ArrayList<ReportSummaryItem> = arrayListOf(),
    val totals: ReportSummaryItem = ReportSummaryItem()
)
