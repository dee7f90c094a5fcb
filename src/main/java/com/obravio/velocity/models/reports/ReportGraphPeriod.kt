/*
 * One period of a graph, holding a high value that starts at zero and its list of graph items.
 */
package com.obravio.velocity.models.reports

data class ReportGraphPeriod(
    var highValue: Double = 0.0,
    var itemList: ArrayList<ReportGraphItem> = ArrayList()
)
