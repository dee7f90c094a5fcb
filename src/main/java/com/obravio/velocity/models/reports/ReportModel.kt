/*
 * Turns one report response into rows that lists and charts can show. Summary rows get the totals
 * row added at the end. Graph values are merged into bars by month or week title across brands.
 * Transactions are grouped into runs of equal pan_no, each wrapped in a header row and a total
 * row. fetchTransactionReport rebuilds the shared report field on every call, and
 * addBatchToTransactionReport appends into that field, so the batch method only makes sense during
 * that rebuild.
 */
package com.obravio.velocity.models.reports

import com.obravio.velocity.extensions.toDoubleDefaulted

data class ReportModel(
    val no_of_brands: Int = 0,
    val multiple_currencies: Boolean = false,
    val date_range_title: String = "",
    val graph_data: ReportGraphModel = ReportGraphModel(),
    val number_of_sites: Int = 0,
    val sites: ArrayList<ReportMapItem> = arrayListOf(),
    val total_transactions: Int = 0,
    val paginate_by: Int = 0,
    val number_of_pages: Int = 0,
    var current_page: Int = 1,
    var transactions: ArrayList<ReportTransactionItem> = arrayListOf(),
    val start_date: String = "",
    val end_date: String = "",
    val summary_data: ReportSummaryModel = ReportSummaryModel(),
) {
    /**
     * Output of fetchTransactionReport; it is filled only by addBatchToTransactionReport and the
     * footer step.
     */
    var report: ArrayList<ReportTransactionItem> = arrayListOf()

    fun hasSummaryData(): Boolean = summary_data.sub_totals.isNotEmpty()
    fun hasTransactionData(): Boolean = transactions.isNotEmpty()
    fun hasMapData(): Boolean = sites.isNotEmpty()
    fun hasGraphData(): Boolean =
        graph_data.weekly_data.isNotEmpty() || graph_data.monthly_data.isNotEmpty()
    fun fetchSummaryReport(): ArrayList<ReportSummaryItem> {
        // A copy of the sub-totals, so each call gives them with one totals row.
        val summaryReport = ArrayList(summary_data.sub_totals)
        summaryReport.add(summary_data.totals)
        return summaryReport
    }
    fun fetchGraphReport():
            ReportGraphBaseModel {
        val reportGraph = ReportGraphBaseModel()
        // Each monthly brand adds one legend entry. Its volumes go into the bar whose label
        // matches the month title, and that bar is created the first time the title is seen. The
        // bar value sums all brands, and highValue follows the tallest bar: brand A 10 and brand B
        // 5 in one month give a single bar of 15 with two segments.
        graph_data.monthly_data.forEach { monthlyGraphItem ->
            reportGraph.brandList.add(
                ReportBrand(
                    monthlyGraphItem.brand_name,
                    monthlyGraphItem.brand_colour,
                    true
                )
            )
            monthlyGraphItem.monthly_data.forEach {
                var graphItem = reportGraph.month.itemList.find { graphItem ->
                    graphItem.label == it.monthly_title
                }

                if (graphItem == null) {
                    graphItem = ReportGraphItem(it.monthly_title)
                    reportGraph.month.itemList.add(
                        graphItem
                    )
                }

                graphItem.itemList.add(
                    ReportGraphValue(
                        monthlyGraphItem.brand_name, monthlyGraphItem.brand_colour, it.monthly_total_volume
                    )
                )
                graphItem.value += it.monthly_total_volume
                if (reportGraph.month.highValue < graphItem.value) {
                    reportGraph.month.highValue = graphItem.value
                }
            }
        }

        // Weekly bars are merged the same way, but they add no legend entries, so brandList comes
        // only from the monthly data.
        graph_data.weekly_data.forEach { weeklyGraphItem ->
            weeklyGraphItem.weekly_data.forEach {
                var graphItem = reportGraph.week.itemList.find { graphItem ->
                    graphItem.label == it.week_title
                }

                if (graphItem == null) {
                    graphItem = ReportGraphItem(it.week_title)
                    reportGraph.week.itemList.add(
                        graphItem
                    )
                }

                graphItem.itemList.add(ReportGraphValue(weeklyGraphItem.brand_name, weeklyGraphItem.brand_colour, it.week_total_volume))
                graphItem.value += it.week_total_volume
                if (reportGraph.week.highValue < graphItem.value) {
                    reportGraph.week.highValue = graphItem.value
                }
            }
        }
        return reportGraph
    }

    fun fetchTransactionReport(): ArrayList<ReportTransactionItem> {
        // Reset so that repeated calls do not append duplicate rows.
        report = arrayListOf()
        var reportBatch: ArrayList<ReportTransactionItem> = arrayListOf()
        var lastItemPanNumber = ""

        // Only neighbouring items with the same pan_no share a batch; a pan_no that comes back
        // after a different one starts a new batch.
        transactions.forEach { reportItem ->
            if (lastItemPanNumber != reportItem.pan_no) {
                addBatchToTransactionReport(reportBatch)
                reportBatch = arrayListOf()
                lastItemPanNumber = reportItem.pan_no
            }

            reportBatch.add(reportItem)
        }

        // Flush the last run, which the loop never closes.
        addBatchToTransactionReport(reportBatch)

        var numberOfPages: Int
        // Without a given page count, round total_transactions / paginate_by up: 45 and 20 give 2
        // with remainder 5, so 3 pages.
        if (number_of_pages == 0) {
            numberOfPages = total_transactions / paginate_by
            if (total_transactions % paginate_by > 0)
                numberOfPages++
        } else numberOfPages = number_of_pages

        // The footer row is added only while pages remain after current_page.
        if (current_page < numberOfPages) {
            val footerItem = ReportTransactionItem()
            footerItem.itemType = ItemType.Footer
            report.add(footerItem)
        }

        return report
    }

    // Appends a header row, the batch itself and a total row for the batch
    fun addBatchToTransactionReport(reportBatch: ArrayList<ReportTransactionItem>) {
        if (reportBatch.isEmpty()) return

        // Header and total rows are copies of the first item, so they keep its fields and change
        // only itemType.
        val headerItem = reportBatch[0].copy()
        headerItem.itemType = ItemType.Header
        report.add(headerItem)

        report.addAll(reportBatch)

        val totalItem = reportBatch[0].copy()
        totalItem.itemType = ItemType.Total

        // A one-item batch keeps that item's own values in its total row. Larger batches sum the
        // parsed fields and store Double strings, so "2" and "3" give "5.0".
        if (reportBatch.size > 1) {
            var quantity = 0.0
            var net = 0.0
            var vat = 0.0
            var gross = 0.0

            reportBatch.forEach {
                quantity += it.quantity.toDoubleDefaulted()
                net += it.net.toDoubleDefaulted()
                vat += it.vat.toDoubleDefaulted()
                gross += it.gross.toDoubleDefaulted()
            }

            totalItem.quantity = quantity.toString()
            totalItem.net = net.toString()
            totalItem.vat = vat.toString()
            totalItem.gross = gross.toString()
        }

        report.add(totalItem)
    }

    fun fetchMapData(): ArrayList<ReportMapItem> {
        // Returns the model's own list, so changes made by the caller show up in this model.
        return sites
    }
}
