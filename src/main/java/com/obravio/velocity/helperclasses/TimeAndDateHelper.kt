/*
 * Converts dates and times between the text patterns used by the server, the screens and the date
 * pickers, and keeps one shared from/to date range. setDateTimeTo and the two setters store each
 * end of the range as a Date and as formatted strings, so callers call them first and then read
 * fromDateDate, toDateDate, fromDateReadable and toDateReadable. Most methods build a new
 * SimpleDateFormat on each call, parse the input, reformat it, and return an empty string or the
 * input when anything throws. Several readers parse as UTC and write in the device zone, and
 * convertDatePickerToJourneyDate goes the other way. The rest is minute, hour and day arithmetic
 * for durations and clock times.
 */
package com.obravio.velocity.helperclasses

import android.content.Context
import android.text.TextUtils
import com.obravio.velocity.R
import com.obravio.velocity.constants.Constants
import com.obravio.velocity.extensions.convertToInt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Everything lives in one Kotlin object, so every caller shares the same range and the same format
 * settings.
 */
object TimeAndDateHelper {
    var fromDateDate: Date? = null
    var toDateDate: Date? = null
    private var fromDate: String? = null
    private var toDate: String? = null
    var fromDateReadable: String? = null
    var toDateReadable: String? = null
    /**
     * Day-and-month prefix only: the date methods append "/yy" or "/yyyy" to it, so the default
     * turns 5 March 2024 into "05/03/24". A pattern that already contains a year would print the
     * year twice.
     */
    private var standardDateFormat = "dd/MM"
    var readableDateFormat = "dd/MM/yyyy"
    var apiDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * The time is quoted literal text, so formatting any Date gives that day at midnight whatever
     * its clock time. Used by getAPIDateStart.
     */
    var apiDateStartFormat = "yyyy-MM-dd'T'00:00:00"
    /**
     * Like apiDateStartFormat but the literal time closes the day. Used by getAPIDateEnd.
     */
    var apiDateEndFormat = "yyyy-MM-dd'T'23:59:59"
    var currentDateRange = 13

    fun setStandardFormat(
        format: String
    ){
        // Affects every later call that builds a pattern from standardDateFormat.
        standardDateFormat = format
    }

    /**
     * Sets the range to end at myToDate and start timePeriod units earlier; unit is a Calendar
     * field. For example, DAY_OF_MONTH with 7 and a to date of 10 March at 09:00 gives a from date
     * of 3 March at 09:00.
     */
    fun setDateTimeTo(
        myToDate: Date,
        timePeriod: Int,
        unit: Int
    ){
        val cal = Calendar.getInstance()
        cal.time = myToDate
        // Calendar.add with a negative amount rolls back across month and year boundaries.
        cal.add(unit, -timePeriod)
        setTheToDate(
            theDate = myToDate
        )
        setTheFromDate(
            theDate = cal.time
        )
    }

    private fun dateToString(
        theDate: Date
    ): String {
        // Formats in the device's default zone and locale.
        val sdf =
            SimpleDateFormat("dd-MM-yyyy")
        return sdf.format(
            theDate
        ).toString()
    }

    fun setTheFromDate(
        theDate: Date
    ){
        fromDateDate = theDate
        fromDate =
            dateToString(
                theDate = theDate
            )
        fromDateReadable =
            dateToReadableString(
                theDate = theDate
            )
    }

    fun setTheToDate(
        theDate: Date
    ){
        toDateDate = theDate
        toDate =
            dateToString(
                theDate = theDate
            )
        toDateReadable =
            dateToReadableString(
                theDate = theDate
            )
    }


    /**
     * MMM prints the month abbreviation in the default locale, e.g. "05-Mar-2024".
     * getDateFormattedFromEvents parses this same pattern.
     */
    private fun dateToReadableString(
        theDate: Date
    ): String {
        val sdf =
            SimpleDateFormat("dd-MMM-yyyy")
        return sdf.format(
            theDate
        ).toString()
    }

    /**
     * Reformats a "dd-MMM-yyyy" string to the standard pattern with a two-digit year, e.g.
     * "05-Mar-2024" becomes "05/03/24". Unlike the other parsers, it returns the input unchanged
     * when parsing fails.
     */
    fun getDateFormattedFromEvents(
        theDate: String
    ): String {
        val initialDate = SimpleDateFormat(
            "dd-MMM-yyyy"
        )
        try {
            val currentDate =
                initialDate.parse(theDate)
            val lastTime = SimpleDateFormat("$standardDateFormat/yy")
            currentDate?.let {
                return lastTime.format(
                    it
                )
            }
        } catch (_: Exception){

        }
        return theDate
    }

    /**
     * Reads the server timestamp as UTC and prints the local calendar date, so the day can shift.
     * "2024-03-05T23:30:00" on a device at UTC+2 gives "06/03/24". Returns "" on any failure.
     */
    fun getDateFromJourneyDate(
        journeyDate: String,
        context: Context
    ): String {
        try {
            val initialDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            initialDate.timeZone = TimeZone.getTimeZone(
                "UTC"
            )
            val currentDate =
                initialDate.parse(journeyDate)
            val lastTime = SimpleDateFormat("$standardDateFormat/yy")
            lastTime.timeZone = TimeZone.getDefault()
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    fun getDateFromReport(
        journeyDate: String,
        context: Context
    ): String {
        try {
            // No zone is set on either formatter, so there is no conversion and the day never
            // shifts. The output keeps a four-digit year.
            val initialDate = SimpleDateFormat(
                "dd/MM/yyyy"
            )
            val currentDate =
                initialDate.parse(journeyDate)
            val lastTime = SimpleDateFormat("$standardDateFormat/yyyy")
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * Formats the current moment in the device zone with a two-digit year, or returns "" if
     * formatting throws.
     */
    fun getTodaysDate(
        context: Context
    ): String {
        try {
            val todaysDate =
                Date()
            val lastTime = SimpleDateFormat("$standardDateFormat/yy")
            lastTime.timeZone = TimeZone.getDefault()
            return lastTime.format(
                todaysDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * Both formatters use the default zone, so only the layout changes: "05 03 2024 14:30:00"
     * becomes "2024-03-05T14:30:00".
     */
    fun convertDateToJourneyDate(
        journeyDate: String
    ): String {
        try {
            val initialDate = SimpleDateFormat(
                "dd MM yyyy HH:mm:ss"
            )
            val currentDate =
                initialDate.parse(journeyDate)
            val lastTime = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * Reads a local picker time and writes the same instant in UTC, which is the reverse of
     * getDateFromJourneyDate. At UTC+2, "2024-03-05T10:00:00" becomes "2024-03-05T08:00:00".
     */
    fun convertDatePickerToJourneyDate(
        journeyDate: String
    ): String {
        try {
            val initialDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            initialDate.timeZone = TimeZone.getDefault()
            val currentDate =
                initialDate.parse(journeyDate)
            val lastTime = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            lastTime.timeZone = TimeZone.getTimeZone(
                "UTC"
            )
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    // Returns the text between the last space and the last colon of the trimmed date
    fun extractTimeFromStringDate(
        datex: String?
    ): String {
        if (datex != null) {
            if (!TextUtils.isEmpty(datex.trim { it <= ' ' })) {
                val theTextDate = datex.trim { it <= ' ' }
                // Text with no colon after its last space has no time and gives "". "… 14:30:00"
                // gives "14:30".
                if (theTextDate.lastIndexOf(':') > theTextDate.lastIndexOf(' ')) return theTextDate.substring(
                    theTextDate.lastIndexOf(
                        ' '
                    ) + 1,
                    theTextDate.lastIndexOf(
                        ':'
                    )
                )
            }
        }
        return ""
    }


    /**
     * Both formatters use the default zone, so the clock time is kept as written:
     * "2024-03-05T14:30:00" gives "14:30". Returns "" if parsing fails.
     */
    fun getTimeFromJourneyDate(
        journeyDate: String
    ): String {
        try {
            val initialDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            val currentDate =
                initialDate.parse(journeyDate)
            val lastTime = SimpleDateFormat(
                "HH:mm"
            )
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * Accepts only "H:M" with exactly two parts. "1:30:00" splits into three and gives 0, as does
     * an empty string. The hours are scaled by MINUTES_PER_HOUR and the minutes added.
     */
    fun getMinutesFromStringTime(
        time: String
    ): Int {
        var minutes = 0
        if (
            !TextUtils.isEmpty(time)
        ) {
            // dropLastWhile removes trailing empty pieces, so "2:" gives one part and results in
            // 0.
            val timeParts =
                time
                    .split(":".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (
                timeParts
                    .size == 2
            ) {
                minutes = (
                        timeParts[0]
                            .convertToInt() * Constants.MINUTES_PER_HOUR) + timeParts[1].convertToInt()
            }
        }
        return minutes
    }

    /**
     * Reverses getMinutesFromStringTime. The hour is not padded and the minutes are padded to two
     * digits, so with 60 minutes per hour, 65 gives "1:05".
     */
    fun convertMinutesToStringTime(
        minutes: Int
    ): String {
        val hour = minutes / Constants.MINUTES_PER_HOUR
        val minutesLeft = minutes % Constants.MINUTES_PER_HOUR
        return "$hour:${if (minutesLeft < 10) "0$minutesLeft" else minutesLeft}"
    }

    /**
     * Adds the given minutes to the current time and prints the result on a 12-hour clock with an
     * AM/PM marker in the device zone.
     */
    fun convertMinutesToNowTime(
        minutes: Int
    ): String {
        // Converts the minutes to milliseconds through the two constants and adds them to the
        // current epoch milliseconds.
        val millisSinceEpoch =
            Date()
                .time + (
                minutes * Constants.SECONDS_PER_MINUTE * Constants.MILLISECONDS_PER_SECOND
                )
        val latestTime =
            Date(
                millisSinceEpoch
            )
        val lastTime = SimpleDateFormat("hh:mm a")
        lastTime.timeZone = TimeZone.getDefault()
        return lastTime.format(
            latestTime
        )
    }

    /**
     * By default reads an API timestamp as UTC and writes "dd/MM/yyyy" in the device zone. Both
     * patterns can be overridden. A bad pattern or unparseable text makes the constructor or parse
     * throw, and the method returns "".
     */
    fun getReadableDateFromString(
        fromDate: String,
        fromFormat: String = apiDateFormat,
        toFormat: String = readableDateFormat
    ): String {
        try {
            val initialDate = SimpleDateFormat(
                fromFormat
            )
            initialDate.timeZone = TimeZone.getTimeZone(
                "UTC"
            )
            val currentDate =
                initialDate.parse(fromDate)
            val lastTime = SimpleDateFormat(toFormat)
            lastTime.timeZone = TimeZone.getDefault()
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }


    /**
     * Same UTC-to-local flow as getReadableDateFromString, but "EEEE" prints the full weekday name
     * in the default locale. The weekday is the local one, so it can differ from the UTC day.
     */
    fun getDayOfWeekFromString(
        fromDate: String,
        fromFormat: String = apiDateFormat,
        toFormat: String = "EEEE"
    ): String {
        try {
            val initialDate = SimpleDateFormat(
                fromFormat
            )
            initialDate.timeZone = TimeZone.getTimeZone(
                "UTC"
            )
            val currentDate =
                initialDate.parse(
                    fromDate
                )
            val lastTime = SimpleDateFormat(
                toFormat
            )
            lastTime.timeZone = TimeZone.getDefault()
            return lastTime.format(
                currentDate
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * Formats an existing Date in the device zone; an invalid toFormat returns "".
     */
    fun getReadableDate(
        date: Date,
        toFormat: String = readableDateFormat
    ): String {
        try {
            val lastTime = SimpleDateFormat(toFormat)
            lastTime.timeZone = TimeZone.getDefault()
            return lastTime.format(
                date
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * With useUTC left true the text shows the UTC wall time. Passing false keeps the device zone.
     */
    fun getAPIDate(
        date: Date,
        toFormat: String,
        useUTC: Boolean = true
    ): String {
        try {
            val lastTime =
                SimpleDateFormat(
                    toFormat
                )
            if (
                useUTC
            ) {
                lastTime.timeZone =
                    TimeZone.getTimeZone(
                        "UTC"
                    )
            }
            return lastTime.format(
                date
            )
        } catch (e: Exception){
        }
        return ""
    }

    /**
     * Full timestamp in UTC using apiDateFormat.
     */
    fun getAPIDate(
        date: Date
    ): String {
        return getAPIDate(
            date = date,
            toFormat =
                apiDateFormat
        )
    }


    /**
     * The day is the UTC day, not the local one: 01:00 on 5 March at UTC+2 is 23:00 on 4 March in
     * UTC, so the result is "2024-03-04T00:00:00".
     */
    fun getAPIDateStart(
        date: Date
    ): String {
        return getAPIDate(
            date = date,
            toFormat =
                apiDateStartFormat
        )
    }

    /**
     * Gives the UTC day of date followed by "T23:59:59". Pairs with getAPIDateStart to cover a
     * whole day.
     */
    fun getAPIDateEnd(
        date: Date
    ): String {
        return getAPIDate(
            date = date,
            toFormat =
                apiDateEndFormat
        )
    }

    /**
     * Moves date forward by numberOfDays of the chosen Calendar field; a negative count moves it
     * back. The default date is taken at call time.
     */
    fun datePlus(
        numberOfDays: Int,
        date: Date = Date(),
        period: Int = Calendar.DAY_OF_MONTH
    ): Date {
        var cal = Calendar.getInstance()
        cal.time = date
        cal.add(
            period,
            numberOfDays
        )
        return cal.time
    }

    /**
     * Mirror of datePlus that negates the count before calling Calendar.add.
     */
    fun dateMinus(
        numberOfDays: Int,
        date: Date = Date(),
        period: Int = Calendar.DAY_OF_MONTH
    ): Date {
        var cal = Calendar.getInstance()
        cal.time = date
        cal.add(
            period,
            -numberOfDays
        )
        return cal.time
    }

    fun readableTimeFromMinutes(
        minutes: Int,
        context: Context
    ): String {
        // The value is split into hours and minutes. For example, 90 gives 1 and 30.
        val hours = (minutes / Constants.MINUTES_PER_HOUR)
        // Subtracting the whole hours gives the same value as a remainder.
        val minutesLeft = (minutes - hours * Constants.MINUTES_PER_HOUR)
        // Each number is followed by its string resource suffix, with one space between the hour
        // part and the minute part.
        return "$hours${context.resources.getString(R.string.hours_initial)} $minutesLeft${context.resources.getString(R.string.minutes_initial)}"
    }

    /**
     * Same layout as the Int overload, but for text input. Text that Integer.parseInt rejects is
     * returned unchanged.
     */
    fun readableTimeFromMinutes(
        minutes: String,
        context: Context
    ): String {

        try {
            // This Int shadows the String parameter only inside the try block, so the return after
            // the catch gives back the original text.
            val minutes = Integer.parseInt(minutes)
            val hours = (minutes / Constants.MINUTES_PER_HOUR)
            val minutesLeft = (minutes - hours * Constants.MINUTES_PER_HOUR)
            return "$hours${context.resources.getString(R.string.hours_initial)} $minutesLeft${context.resources.getString(R.string.minutes_initial)}"
        } catch (e: Exception) {


        }
        return minutes


    }

    /**
     * Breaks seconds into days, hours and minutes and drops any leftover seconds. The result has
     * one of three shapes: minutes only, hours and minutes, or days with the day word followed by
     * hours and minutes.
     */
    fun transformSecondsToUnitsStringWithLocaleAndConfig(seconds: Int,context: Context): String {
        val minutes = seconds / Constants.SECONDS_PER_MINUTE
        val hours = minutes / Constants.MINUTES_PER_HOUR
        val minutesLeft = minutes % Constants.MINUTES_PER_HOUR
        val days = hours / Constants.HOURS_PER_DAY
        val hoursLeft = hours % Constants.HOURS_PER_DAY
        return StringBuilder().apply {
            // Under one day, the hour count decides the shape. If the constants are 60, 60 and 24,
            // then 3000 seconds gives 50 minutes and 0 hours, so only "50" and the minute suffix
            // are written.
            if (days == 0) {
                if (hours == 0) {
                    append(minutes)
                    append(context.resources.getString(R.string.minutes_initial))
                } else {
                    append(hours)
                    append(context.resources.getString(R.string.hours_initial))
                    append(' ')
                    append(minutesLeft)
                    append(context.resources.getString(R.string.minutes_initial))
                }
            } else {
                // From one day upward, the minutes and hours are remainders. With the same
                // constants, 90000 seconds gives 1 day, 1 hour and 0 minutes.
                append(days)
                append(' ')
                append(context.resources.getString(R.string.text_ejtf_day))
                append(' ')
                append(hoursLeft)
                append(context.resources.getString(R.string.hours_initial))
                append(' ')
                append(minutesLeft)
                append(context.resources.getString(R.string.minutes_initial))
            }
        }.toString()
    }

}
