/*
 * Ties a brand's name and colour string to its list of monthly items, all empty by default.
 */
package com.obravio.velocity.models.reports

data class ReportGraphMonthlyModel(
    val brand_name: String = "",
    val brand_colour: String = "",
    val monthly_data: ArrayList<ReportGraphMonthlyItem> = ArrayList()
)
