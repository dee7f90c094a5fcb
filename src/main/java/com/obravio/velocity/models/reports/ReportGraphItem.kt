/*
 * A single labelled graph entry, holding one numeric value and its own nested list of graph
 * values.
 */
package com.obravio.velocity.models.reports

data class ReportGraphItem(
    var label: String = "",
    var value: Double = 0.0,
    var itemList: ArrayList<ReportGraphValue> = ArrayList()
)
