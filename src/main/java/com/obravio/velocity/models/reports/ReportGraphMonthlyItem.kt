/*
 * One month's title paired with its total volume, which default to an empty title and zero.
 */
package com.obravio.velocity.models.reports

data class ReportGraphMonthlyItem(
    val monthly_title: String = "",
    val monthly_total_volume: Double = 0.0
)
