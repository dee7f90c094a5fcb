/*
 * Pairs a brand's name and colour with its list of per-week volume totals.
 */
package com.obravio.velocity.models.reports

import java.util.ArrayList

data class ReportGraphWeeklyModel(
    val brand_name: String = "",
    val brand_colour: String = "",
    val weekly_data: ArrayList<ReportGraphWeeklyItem> = ArrayList()
)
