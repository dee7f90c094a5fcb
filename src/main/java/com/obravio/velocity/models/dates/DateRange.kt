/*
 * Keeps a start and end date, each as a DateStructure with the Date and its readable and API
 * strings, plus the preset that produced them. Dates come from setRange, setCustom or a mapped
 * MenuItem. Every computed getter calls initialiseDateRange first, so an instance that was never
 * set reads as the thirty-day preset.
 */
package com.obravio.velocity.models.dates

import com.obravio.velocity.constants.DateRanges
import com.obravio.velocity.constants.MenuItem
import com.obravio.velocity.extensions.toCalendar
import com.obravio.velocity.helperclasses.TimeAndDateHelper
import java.util.Calendar
import java.util.Date

class DateRange {

    var start: DateStructure = DateStructure()
    var end: DateStructure = DateStructure()
    var rangeType: DateRanges = DateRanges.None

    /**
     * Setting a date leaves rangeType as it is, so a date assigned to an unset instance is
     * overwritten by the thirty-day preset on the first read.
     */
    var startDate: Date
        get() {
            initialiseDateRange()
            return start.date
        }
        set(date: Date) {
            start.update(date)
            start.apiString = TimeAndDateHelper.getAPIDate(date, "dd-MM-yyyy", false)
        }

    var endDate: Date
        get() {
            initialiseDateRange()
            return end.date
        }
        set(date: Date) {
            end.update(date)
            end.apiString = TimeAndDateHelper.getAPIDate(date, "dd-MM-yyyy", false)
        }

    val startCalendar: Calendar
        get() = this.startDate.toCalendar()

    val endCalendar: Calendar
        get() = this.endDate.toCalendar()

    val startAPI: String
        get() {
            initialiseDateRange()
            return this.start.apiString
        }

    val endAPI: String
        get() {
            initialiseDateRange()
            return this.end.apiString
        }

    val startReadable: String
        get() {
            initialiseDateRange()
            return this.start.readableString
        }

    val endReadable: String
        get() {
            initialiseDateRange()
            return this.end.readableString
        }

    /**
     * End is set before start, both relative to now. Any other value, such as None or Custom,
     * keeps the current dates but still becomes rangeType, so setRange(None) makes the next read
     * apply the thirty-day preset.
     */
    fun setRange(range: DateRanges) {
        when (range) {
            DateRanges.Today -> {
                endDate = Date()
                startDate = Date()
            }
            DateRanges.Yesterday -> {
                endDate = TimeAndDateHelper.dateMinus(1)
                startDate = TimeAndDateHelper.dateMinus(1)
            }
            DateRanges.PreviousWeek -> {
                endDate = Date()
                startDate = TimeAndDateHelper.dateMinus(7)
            }
            DateRanges.ThirtyDays -> {
                endDate = Date()
                startDate = TimeAndDateHelper.dateMinus(30)
            }
            DateRanges.PreviousMonth -> {
                endDate = Date()
                startDate = TimeAndDateHelper.dateMinus(1, period = Calendar.MONTH)
            }
            DateRanges.Previous3Months -> {
                endDate = Date()
                startDate = TimeAndDateHelper.dateMinus(3, period = Calendar.MONTH)
            }
            DateRanges.PreviousYear -> {
                endDate = Date()
                startDate = TimeAndDateHelper.dateMinus(1, period = Calendar.YEAR)
            }
            else -> {}
        }
        rangeType = range
    }

    /**
     * Stores both dates as given, without reordering, and marks the range Custom so the lazy
     * preset no longer applies.
     */
    fun setCustom(sDate: Date, eDate: Date) {
        endDate = eDate
        startDate = sDate
        rangeType = DateRanges.Custom
    }

    /**
     * Acts only while rangeType is None; once any other type is set, later calls do nothing,
     * whatever range is passed.
     */
    fun initialiseDateRange(range: DateRanges = DateRanges.ThirtyDays) {
        if (rangeType == DateRanges.None) {
            setRange(range)
        }
    }

    /**
     * Only these four items change the range; any other item leaves the dates and rangeType as
     * they were.
     */
    fun setRangeFromMenuItem(item: MenuItem) {
        when(item)
        {
            MenuItem.PreviousWeek -> setRange(DateRanges.PreviousWeek)
            MenuItem.Previous3Months -> setRange(DateRanges.Previous3Months)
            MenuItem.PreviousMonth -> setRange(DateRanges.PreviousMonth)
            MenuItem.PreviousYear -> setRange(DateRanges.PreviousYear)
            else -> {}
        }
    }
}
