/*
 * Wraps a Date in a Calendar set to the default time zone and locale.
 */
package com.obravio.velocity.extensions

import java.util.Calendar
import java.util.Date

fun Date.toCalendar(): Calendar
{
    val calendar: Calendar = Calendar.getInstance()

    calendar.time = this

    return calendar
}
