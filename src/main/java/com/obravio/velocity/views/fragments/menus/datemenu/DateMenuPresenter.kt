/*
 * Reads and writes the date range on core.selectedReportModel for the date menu. It supplies the
 * button list and turns a preset button into a range before asking the view to move on. It returns
 * the calendar or readable text for each end and stores picked dates, so that a new start never
 * leaves the end earlier. The view is held weakly, so calls to it are skipped once it is gone.
 */
package com.obravio.velocity.views.fragments.menus.datemenu

import com.obravio.velocity.R
import com.obravio.velocity.app_interfaces.ActivityInterface
import com.obravio.velocity.constants.DateRangeInstance
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.models.custom.MenuModel
import com.obravio.velocity.views.baseFragments.BasePresenter

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.GregorianCalendar

class DateMenuPresenter (private val viewDelegate : WeakReference<DateMenuInterface>, activityDelegate: WeakReference<ActivityInterface>) : BasePresenter(activityDelegate) {

    /**
     * Four preset buttons with labels, followed by the date range component entry, whose text id
     * is 0.
     */
    fun addButtons(): ArrayList<MenuModel> {
        val list = ArrayList<MenuModel>()

        list.add( MenuModel( MenuItem.PreviousWeek, R.string.previous_week, 0 ) )
        list.add( MenuModel( MenuItem.PreviousMonth, R.string.previous_month, 0 ) )
        list.add( MenuModel( MenuItem.Previous3Months, R.string.previous_3_months, 0 ) )
        list.add( MenuModel( MenuItem.PreviousYear, R.string.previous_year, 0 ) )
        list.add( MenuModel( MenuItem.DateRangeComponent, 0, 0 ) )

        return list
    }

    //当点击上方按钮时就可以进行对应的操作
    fun buttonPressed(tag : MenuItem) {
        // The range is written to the shared model first. If the view is gone, the range is still
        // set but nothing navigates.
        core.selectedReportModel.range.setRangeFromMenuItem(tag)
        viewDelegate.get()?.nextPage()
    }

    fun calendarForDate(dateInstance : DateRangeInstance) : Calendar {
        return when(dateInstance) {
            DateRangeInstance.StartDate -> core.selectedReportModel.range.startCalendar
            DateRangeInstance.EndDate -> core.selectedReportModel.range.endCalendar
        }
    }

    fun readableForDate(dateInstance : DateRangeInstance) : String {
        return when(dateInstance) {
            DateRangeInstance.StartDate -> core.selectedReportModel.range.startReadable
            DateRangeInstance.EndDate -> core.selectedReportModel.range.endReadable
        }
    }

    fun updateDate(currentlySelectedDateRangeInstance : DateRangeInstance, dayOfMonth : Int, monthOfYear : Int, year : Int) {
        // Builds a Date at midnight local time for the picked day.
        val tempDate = GregorianCalendar(year, monthOfYear, dayOfMonth).time

        when(currentlySelectedDateRangeInstance) {
            DateRangeInstance.StartDate ->  { core.selectedReportModel.setSelectedStart(tempDate)

                // If the start moves past the end, the end is moved to match: a start of the 12th
                // with an end of the 5th makes the end the 12th. The end branch does no check of
                // its own and relies on the picker's minDate.
                if (core.selectedReportModel.range.endDate < tempDate) core.selectedReportModel.setSelectedEnd(tempDate)
            }

             DateRangeInstance.EndDate -> { core.selectedReportModel.setSelectedEnd(tempDate)
            }
        }
    }

    fun alertNoData() {
        // Passes the alert on only while the view is still alive.
        viewDelegate.get()?.alertNoData()
    }
}
