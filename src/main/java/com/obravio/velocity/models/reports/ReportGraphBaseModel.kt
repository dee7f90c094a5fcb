/*
 * Groups a monthly and a weekly graph period with one brand list, all empty by default.
 */
package com.obravio.velocity.models.reports

data class ReportGraphBaseModel(
    var month: ReportGraphPeriod = ReportGraphPeriod(),
    var week: ReportGraphPeriod = ReportGraphPeriod(),
    var brandList: ArrayList<ReportBrand> = ArrayList()
)
