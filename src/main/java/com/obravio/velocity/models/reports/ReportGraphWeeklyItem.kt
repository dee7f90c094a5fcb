/*
 * One week's title and total volume, defaulting to empty and zero.
 */
package com.obravio.velocity.models.reports

data class ReportGraphWeeklyItem(
    val week_title: String = "",
    val week_total_volume: Double = 0.0
)
