/*
 * Holds the month and year chosen for a month-based invoice search and turns them into the label
 * the view shows. The choice lives in two fields that use -1 for "unset". monthAsText reloads them
 * from core's selected invoice model, monthValue and yearValue fall back to the current calendar
 * month and year, and setNewDate writes a new choice back to core. Months are zero-based, as in
 * Calendar.
 */
package com.obravio.velocity.views.fragments.invoices.search.bymonth

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.models.invoices.SelectedInvoiceType
import com.obravio.velocity.views.baseFragments.BaseInvoiceSearchPresenter
import java.text.DateFormatSymbols
import java.util.Calendar

class InvoiceSearchByMonthPresenter(private val viewDelegate: InvoiceSearchByMonthInterface,
                                    activityDelegateIn: ActivityInterface) : BaseInvoiceSearchPresenter(activityDelegateIn) {
    override var invoiceSearchType: SelectedInvoiceType = SelectedInvoiceType.Month
    var longMonths: Array<String> = DateFormatSymbols().months
    var shortMonths: Array<String> = DateFormatSymbols().shortMonths
    var activityDelegate: ActivityInterface = activityDelegateIn

    /**
     * -1 means unset; otherwise a zero-based month, so 2 gives longMonths[2].
     */
    private var selectedMonth = -1
    private var selectedYear = -1

    fun monthAsText() : String {
        val monthAndYear = core.selectedInvoiceModel.getSelectedMonth()
        selectedMonth = monthAndYear.first
        selectedYear = monthAndYear.second
        return if (selectedMonth > -1 && selectedYear > -1) {
            "${longMonths[selectedMonth]} $selectedYear"
        } else {
            ""
        }
    }

    fun currentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * The current month is filled in only while unset, so later calls return the same value.
     */
    fun monthValue(): Int {
        if (selectedMonth == -1) {
            selectedMonth = Calendar.getInstance().get(Calendar.MONTH)
        }
        return selectedMonth
    }

    fun yearValue(): Int {
        if (selectedYear == -1) {
            selectedYear = currentYear()
        }
        return selectedYear
    }

    /**
     * Stores the choice both locally and in core, where monthAsText reads it back after a new
     * presenter is created.
     */
    fun setNewDate(month: Int, year: Int): String {
        selectedMonth = month
        selectedYear = year
        core.selectedInvoiceModel.setSelectedMonth(month, year)
        return "${longMonths[month]} $year"
    }

    override fun alertNoData() {
        viewDelegate.alertNoData()
    }
}
