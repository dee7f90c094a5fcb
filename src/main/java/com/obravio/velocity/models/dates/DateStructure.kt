/*
 * Caches one date in several forms: the Date, its millisecond timestamp, and readable and API
 * strings. update recomputes all of them together, so they stay in step.
 */
package com.obravio.velocity.models.dates

import com.obravio.velocity.helperclasses.TimeAndDateHelper
import java.util.Date

class DateStructure {
    var timestamp: Long = 0
    var date = Date()
    var readableString: String = ""
    var apiString: String = ""

    fun update(dateToSet: Date = Date()) {
        this.date = dateToSet
        this.timestamp = dateToSet.time
        this.readableString = TimeAndDateHelper.getReadableDate(this.date, "dd MMM yyyy")
        this.apiString = TimeAndDateHelper.getAPIDate(this.date, "dd-MM-yyyy", false)
    }
}
