/*
 * Reads and updates the invoice date range kept on the shared core.selectedInvoiceModel, and runs
 * the inherited searchInvoice with the Date_Range type. calendarForDate and readableForDate return
 * the start or end form of the stored range. latestDateToSelectFrom gives the upper bound for the
 * end picker, and updateDate writes a picked date back. Setting a start also moves the end, so the
 * range stays ordered and at most 31 days long.
 */
package com.obravio.velocity.views.fragments.invoices.search.bydaterange

import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.DateRangeInstance
import com.obravio.velocity.extensions.toCalendar
import com.obravio.velocity.helperclasses.TimeAndDateHelper
import com.obravio.velocity.models.invoices.SelectedInvoiceType
import com.obravio.velocity.views.baseFragments.BaseInvoiceSearchPresenter

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class InvoiceSearchByDateRangePresenter(private val viewDelegate : InvoiceSearchByDateRangeInterface, var activityDelegate: ActivityInterface ) :  BaseInvoiceSearchPresenter(activityDelegate) {
    override var invoiceSearchType: SelectedInvoiceType = SelectedInvoiceType.Date_Range

    public fun calendarForDate(dateInstance: DateRangeInstance) : Calendar {
        return when(dateInstance) {
            DateRangeInstance.StartDate -> {
                core.selectedInvoiceModel.range.startCalendar
            }
            DateRangeInstance.EndDate -> {
                core.selectedInvoiceModel.range.endCalendar
            }
        }
    }
    public fun readableForDate(dateInstance: DateRangeInstance) : String {
        return when(dateInstance) {
            DateRangeInstance.StartDate -> {
                core.selectedInvoiceModel.range.startReadable
            }
            DateRangeInstance.EndDate -> {
                core.selectedInvoiceModel.range.endReadable
            }
        }
    }
    // Latest selectable end date: 31 days after the start, but never later than today
    public fun latestDateToSelectFrom() : Calendar {
        // The comparison includes the time of day, so when the cap applies it is the current
        // moment.
        val start = core.selectedInvoiceModel.range.startDate
        var latestDate = TimeAndDateHelper.datePlus(31, start)
        if (latestDate > Date()) {
            latestDate = Date()
        }
        return latestDate.toCalendar()
    }
    public fun updateDate(currentlySelectedDateRangeInstance: DateRangeInstance, dayOfMonth: Int, monthOfYear: Int, year: Int) {
        // Builds a Date at local midnight of the picked day; the month is zero-based.
        val date = GregorianCalendar(year, monthOfYear, dayOfMonth).time
            when(currentlySelectedDateRangeInstance) {
                DateRangeInstance.StartDate -> {
                    core.selectedInvoiceModel.setSelectedStart(date)
                    // Here start is the picked date plus 31 days, the furthest end allowed, not
                    // the new start itself.
                    val start = TimeAndDateHelper.datePlus(31, date)
                    val end = core.selectedInvoiceModel.range.endDate

                    // Worked cases with today at day 100: a start on day 80 sets the end to today.
                    // A start on day 20 keeps an end on day 30, moves an end on day 10 up to day
                    // 20, and moves an end on day 70 back to day 51.
                    if (Date().compareTo(start) < 0) {
                        core.selectedInvoiceModel.setSelectedEnd(Date())
                    }
                    else if (end < date) {
                        core.selectedInvoiceModel.setSelectedEnd(date)
                    }
                    else if (end < start) {
                        core.selectedInvoiceModel.setSelectedEnd(end)
                    }
                    else {
                        core.selectedInvoiceModel.setSelectedEnd(start)
                    }
                }
                DateRangeInstance.EndDate -> {
                    // Picking an end leaves the start unchanged; only the picker's bounds keep the
                    // end within range.
                    core.selectedInvoiceModel.setSelectedEnd(date)
                }
            }
        }
    override fun alertNoData() {
        viewDelegate.alertNoData()
    }

}
