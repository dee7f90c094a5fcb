/*
 * Declares the callbacks the graph presenter drives: showing brands, drawing or redrawing a
 * period's graph without excluded brand names, and setting the clear switch.
 */
package com.obravio.velocity.views.fragments.reports.graph

import com.obravio.velocity.models.reports.ReportBrand
import com.obravio.velocity.models.reports.ReportGraphPeriod

interface ReportGraphInterface {
    fun showBrands(brandList: ArrayList<ReportBrand>)
    fun showGraph(month: ReportGraphPeriod, excludedBrands: ArrayList<String> = arrayListOf())
    fun updateGraph(excludedBrands: ArrayList<String>)
    fun forceUpdateClearSwitch(on: Boolean)
    fun updateClearSwitch(on: Boolean)
}
