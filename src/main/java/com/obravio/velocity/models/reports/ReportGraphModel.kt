/*
 * Holds weekly and monthly graph data as two lists, both empty by default.
 */
package com.obravio.velocity.models.reports

 data class ReportGraphModel(
    val weekly_data: ArrayList<ReportGraphWeeklyModel> = ArrayList(),
    val monthly_data: ArrayList<ReportGraphMonthlyModel> = ArrayList()
)
