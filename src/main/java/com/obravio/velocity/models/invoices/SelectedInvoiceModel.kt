/*
 * Holds an invoice selection, which is the chosen filter type plus the month, amount, number or
 * date range that goes with it. Month and year start at -1.
 */
package com.obravio.velocity.models.invoices

import com.obravio.velocity.models.dates.DateRange
import java.util.Date

data class SelectedInvoiceModel(
    var selectedType : SelectedInvoiceType = SelectedInvoiceType.None,
    var month: Int = -1,
    var year: Int = -1,
    var amount: String = "",
    var number: String = "",
    var range: DateRange = DateRange()
) {
    fun getSelectedMonth(): Pair<Int,Int> {
        return Pair(month, year)
    }

    fun setSelectedMonth(newMonth: Int, newYear: Int) {
        month = newMonth
        year = newYear
    }

    /**
     * copy() is shallow, so copies share this DateRange and see these changes.
     */
    fun setSelectedStart(newDate: Date) {
        this.range.startDate = newDate
    }
    fun setSelectedEnd(newDate: Date) {
        this.range.endDate = newDate
    }

    /**
     * Adds 1 to month. Month 2 with a four-digit year gives "3-yyyy", which is six characters and
     * is padded to "03-yyyy".
     */
    fun monthAPI() : String {
        val next_month = month + 1
        var res = next_month.toString() + "-" + year
        // pad a single-digit month to two digits
        if (res.length == 6) {
            res = "0$res"
        }
        return res
    }
}
