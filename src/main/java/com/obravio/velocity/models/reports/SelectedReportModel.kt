/*
 * Holds a report selection (date range type, month and year, range dates, amount, filters and two
 * menu choices) together with the loaded report. monthAPI turns the stored month into an MM-yyyy
 * string. nextTransactionPage advances the page counter inside report, and addMoreTransactions
 * appends the given rows to that same report.
 */
package com.obravio.velocity.models.reports

import com.obravio.velocity.constants.DateRanges
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.dates.DateRange

import java.util.ArrayList
import java.util.Date

data class SelectedReportModel(
    var selectedType: DateRanges = DateRanges.None,
    var month: Int = -1,
    var year: Int = -1,
    var amount: String = "",
    var number: String = "",
    var range: DateRange = DateRange(),
    var invoiceNumber: String = "",
    var cards: String = "",
    var cardGroups: String = "",
    var format: MenuItem = MenuItem.No_Tag,
    var type: MenuItem = MenuItem.No_Tag
) {
    var report: ReportModel = ReportModel()

    fun getSelectedMonth(): Pair<Int, Int> = Pair(month, year)

    fun setSelectedMonth(newMonth: Int, newYear: Int) {
        month = newMonth
        year = newYear
    }

    fun setSelectedStart(newDate: Date) {
        range.startDate = newDate
    }

    fun setSelectedEnd(newDate: Date) {
        range.endDate = newDate
    }

    fun monthAPI(): String {
        // Zero-pads single-digit months, e.g. "1-2023" becomes "01-2023"
        val monthYear = "${month + 1}-$year"

        // The +1 turns the zero-based month into 1 to 12, and the length-6 check assumes a
        // four-digit year, so month 11 of 2023 gives "12-2023" (length 7) unchanged.
        return if (monthYear.length == 6) {
            "0$monthYear"

        } else {
            monthYear
        }
    }

    fun nextTransactionPage(): String {
        // This changes the stored report, so each call moves one page further: page 1 becomes 2
        // and "2" is returned.
        report.current_page += 1

        return report.current_page.toString()
    }

    fun addMoreTransactions(transactions: ArrayList<ReportTransactionItem>) {
        report.transactions.addAll(transactions)
    }
}
